// Stand-in for the image-loading library's internals: the bitmap helper whose d() scales a bitmap to fit the given size.
package unnamed;

import android.graphics.Bitmap;

public final class un {
    public static Bitmap d(BitmapPool pool, Bitmap toTransform, int width, int height) {
        return null;
    }
}
