/*
 * UI-thread task that passes the activity held by TvChannelLoadCallback to TvActivity.hideLoading
 * after a failed load.
 */
package unnamed;

import play.vmusic.app.Activity.TvActivity;
import play.vmusic.app.Activity.TvChannelLoadCallback;

/** Network error on the TV grid: hide the loader, show the refresh button. */
public class ChannelLoadErrorTask implements Runnable {
    public final TvChannelLoadCallback callback;

    public ChannelLoadErrorTask(TvChannelLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        TvActivity.hideLoading(callback.activity);
    }
}
