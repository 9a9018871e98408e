package unnamed;

/**
 * Hides the owner's loading indicator and view. 8 is View.GONE.
 */
public class HideLoadingRunnable implements Runnable {
    public final LoadingScreen.LoadCallback owner;

    @Override
    public void run() {
        this.owner.outer.loadingIndicator.hide();
        this.owner.outer.loadingView.setVisibility(8);
    }

    public HideLoadingRunnable(LoadingScreen.LoadCallback callback) {
        this.owner = callback;
    }
}
