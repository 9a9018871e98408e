/*
 * UI-thread task that TvChannelLoadCallback posts when getTV.php returns no rows; hiding the
 * indicator is its only effect.
 */
package unnamed;

import play.vmusic.app.Activity.TvChannelLoadCallback;

/** No (more) rows in the TV grid: hide the loader; canLoadMore stays false, so paging stops. */
public class ChannelEmptyTask implements Runnable {
    public final TvChannelLoadCallback callback;

    public ChannelEmptyTask(TvChannelLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingIndicator.hide();
    }
}
