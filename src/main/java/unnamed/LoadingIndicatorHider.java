/*
 * A runnable that hides the category fragment's loading indicator, reaching the fragment through
 * the CategoryListCallback it was given.
 */
package unnamed;

public class LoadingIndicatorHider implements Runnable {
    public final CategoryListCallback owner;

    /**
     * Hides the category fragment's loading indicator.
     */
    @Override
    public void run() {
        owner.fragment.loadingIndicator.hide();
    }

    public LoadingIndicatorHider(CategoryListCallback categoryListCallback) {
        owner = categoryListCallback;
    }
}
