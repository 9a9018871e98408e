/*
 * Shows a loaded bitmap in one collocation list item's cover image, with the load target sized by
 * the width and height given at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget extends ImageTarget {
    public final MusicHomeFragment.CollocationAdapter.CollocationHolder holder;

    @Override
    public void onResourceReady(final Object resource, final Transition transition) {
        // The resource must be a Bitmap, or the cast throws.
        Bitmap bitmap = (Bitmap) resource;
        this.holder.coverImage.setImageBitmap(bitmap);
    }

    /**
     * Nothing is reset on clear, so the cover keeps showing its last bitmap.
     */
    @Override
    public void onLoadCleared(final Drawable placeholder) {
    }

    public BitmapTarget(final MusicHomeFragment.CollocationAdapter adapter, final int width, final int height, final MusicHomeFragment.CollocationAdapter.CollocationHolder holder) {
        super(width, height);
        this.holder = holder;
    }
}
