/*
 * Accepts every source and wraps a Drawable in a non-owned resource, ignoring the requested size
 * and options. A null source yields null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, DecodeOptions options) {
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, DecodeOptions options) {
        Drawable drawable = (Drawable) source;
        return drawable != null ? new NonOwnedDrawableResource(drawable) : null;
    }
}
