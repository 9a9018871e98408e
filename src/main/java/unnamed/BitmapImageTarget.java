/*
 * Sized to the given width and height, this image target shows the loaded resource in the holder's
 * cover image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapImageTarget extends ImageTarget {
    public final MusicHomeFragment.VideoAdapter.VideoHolder imageHolder;

    public BitmapImageTarget(MusicHomeFragment.VideoAdapter videoAdapter, int width, int height, MusicHomeFragment.VideoAdapter.VideoHolder imageHolder) {
        super(width, height);
        this.imageHolder = imageHolder;
    }

    /**
     * Clearing does nothing, so the cover image keeps its last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Object bitmap, Transition transition) {
        // The resource is cast to Bitmap, so a load of any other type throws ClassCastException
        // here.
        imageHolder.coverImage.setImageBitmap((Bitmap) bitmap);
    }
}
