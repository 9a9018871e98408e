/*
 * Refreshes the category adapter on the UI thread; it parses nothing and reaches the list only
 * through the adapter.
 */
package unnamed;

/**
 * Runs after ParseSlideRunnable has filled CategoryFragment.categoryItems: shows them.
 */
public class ShowCategoryListRunnable implements Runnable {
    public final CategoryFragment.Loader loader;

    public ShowCategoryListRunnable(CategoryFragment.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.outer.categoryAdapter.notifyDataSetChanged();
    }
}
