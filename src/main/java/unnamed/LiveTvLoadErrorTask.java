/*
 * Does all of its work through TvActivity.hideLoading, passing the activity held by the
 * LiveTvLoadCallback it was built with; it keeps no state of its own.
 */
package unnamed;

import play.vmusic.app.Activity.LiveTvLoadCallback;
import play.vmusic.app.Activity.TvActivity;

/** Network error on the live TV list: hide the loader, show the refresh button. */
public class LiveTvLoadErrorTask implements Runnable {
    public final LiveTvLoadCallback callback;

    public LiveTvLoadErrorTask(LiveTvLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        TvActivity.hideLoading(callback.activity);
    }
}
