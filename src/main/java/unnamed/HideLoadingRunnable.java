package unnamed;

/**
 * Hides the owner's loading indicator and view. 8 is View.GONE.
 */
public class HideLoadingRunnable implements Runnable {
    public final CategoryFragment.Loader owner;

    @Override
    public void run() {
        this.owner.outer.loadingIndicator.hide();
        this.owner.outer.emptyView.setVisibility(8);
    }

    public HideLoadingRunnable(CategoryFragment.Loader callback) {
        this.owner = callback;
    }
}
