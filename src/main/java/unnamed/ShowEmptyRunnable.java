/*
 * Touches only the spinner; the row list and its adapter are left as they were.
 */
package unnamed;

import play.vmusic.app.Activity.ListMusic;

/** ListMusic got no (more) rows: hides the spinner; paging stays off. */
public class ShowEmptyRunnable implements Runnable {
    public final ListMusic activity;

    public ShowEmptyRunnable(ListMusic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.avLoadingIndicatorView.hide();
    }
}
