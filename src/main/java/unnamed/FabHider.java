package unnamed;

public class FabHider implements Runnable {
    public final CategoryListCallback owner;

    /**
     * Hides the floating action button of the category list fragment.
     */
    @Override
    public void run() {
        owner.fragment.loadingIndicator.hide();
    }

    public FabHider(CategoryListCallback categoryListCallback) {
        owner = categoryListCallback;
    }
}
