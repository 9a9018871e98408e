/*
 * Image-load target tied to one category row holder; the loaded resource must be a Bitmap, and it
 * is set into that holder's coverImage.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Shows a loaded category cover in its row.
 */
public class CategoryCoverTarget extends ImageTarget {
    public final CategoryFragment.CategoryAdapter.CategoryHolder holder;

    public CategoryCoverTarget(CategoryFragment.CategoryAdapter adapter, int width, int height, CategoryFragment.CategoryAdapter.CategoryHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        holder.coverImage.setImageBitmap((Bitmap) resource);
    }
}
