/*
 * Keeps the Loader passed to its constructor and, when run, reaches through that Loader's outer
 * object to hide both views; GONE also frees the empty view's layout space.
 */
package unnamed;

import android.view.View;

/**
 * Hides the owner's loading indicator and empty view.
 */
public class HideLoadingRunnable implements Runnable {
    public final CategoryFragment.Loader owner;

    @Override
    public void run() {
        this.owner.outer.loadingIndicator.hide();
        this.owner.outer.emptyView.setVisibility(View.GONE);
    }

    public HideLoadingRunnable(CategoryFragment.Loader callback) {
        this.owner = callback;
    }
}
