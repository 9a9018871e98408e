package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements wi {
    @Override
    public boolean b(Object source, ui options) {
        // Accepts every source; a null Drawable yields null, not a resource.
        return true;
    }

    @Override
    public nk a(Object source, int width, int height, ui options) {
        Drawable drawable = (Drawable) source;
        return drawable != null ? new bo(drawable) : null;
    }
}
