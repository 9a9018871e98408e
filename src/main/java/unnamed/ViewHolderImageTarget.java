/*
 * Image target that shows a loaded bitmap in an artist holder's coverImage view. It passes the
 * width and height on to ImageTarget, and a cleared load leaves the view unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ViewHolderImageTarget extends ImageTarget {
   public final CategoryFragment.ArtistAdapter.ArtistHolder holder;

    public ViewHolderImageTarget(CategoryFragment.ArtistAdapter artistAdapter, int width, int height, CategoryFragment.ArtistAdapter.ArtistHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the request was made for a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        holder.coverImage.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
