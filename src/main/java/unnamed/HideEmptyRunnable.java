package unnamed;

import android.view.View;

/**
 * No (further) rows in the category list: hides the indicator; paging stays off. The empty view
 * shows when nothing was listed at all.
 */
public class HideEmptyRunnable implements Runnable {
    public final CategoryListCallback callback;

    public HideEmptyRunnable(CategoryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CategoryFragment fragment = callback.fragment;
        fragment.loadingIndicator.hide();
        if (CategoryFragment.artistItems.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
