package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives a bitmap loaded by {@link ImageRequestBuilder#into(ImageTarget)}, decoded for the size
 * given here. Every call comes on the main thread.
 */
public abstract class ImageTarget {
    /** Size the image is decoded for; 0 or less keeps the image's own size. */
    public final int width;
    public final int height;

    public ImageTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Called when the load starts, with the placeholder (may be null). */
    public void onLoadStarted(Drawable placeholder) {
    }

    /** Called with the loaded Bitmap. */
    public abstract void onResourceReady(Object resource, Transition transition);

    /** Called when the load fails, with the placeholder (may be null). */
    public void onLoadFailed(Drawable errorDrawable) {
    }

    /** Called when a newer load for the same view replaces this one. */
    public void onLoadCleared(Drawable placeholder) {
    }
}
