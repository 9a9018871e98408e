// Stand-in for the image-loading library's internals: the helper that turns a Drawable into a bitmap resource.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class DrawableBitmapConverter {
    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        return null;
    }
}
