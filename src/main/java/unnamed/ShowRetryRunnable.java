/*
 * Changes only two views: musicList, the adapter and canPaginate keep their values, so rows from
 * earlier pages stay in the list.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.ListMusic;

/** ListMusic's request failed: hides the spinner and shows the retry button. */
public class ShowRetryRunnable implements Runnable {
    public final ListMusic activity;

    public ShowRetryRunnable(ListMusic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.avLoadingIndicatorView.hide();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
