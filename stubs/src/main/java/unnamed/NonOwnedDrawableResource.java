// Stand-in for the image-loading library's internals: the drawable resource that DrawableDecoder wraps a decoded Drawable in.
package unnamed;

import android.graphics.drawable.Drawable;

public class NonOwnedDrawableResource extends DrawableResource<Drawable> {
    public NonOwnedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Gives null here, and the size is 0; the image-loading library gives the drawable's class and
     * a size of at least 1.
     */
    @Override
    public Class getResourceClass() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void recycle() {
    }
}
