package unnamed;

/**
 * Error path of the category list: hides the indicator and shows the refresh button.
 */
public class HideIndicatorRunnable implements Runnable {
    public final CategoryListCallback callback;

    public HideIndicatorRunnable(CategoryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CategoryFragment.hideLoading(callback.fragment);
    }
}
