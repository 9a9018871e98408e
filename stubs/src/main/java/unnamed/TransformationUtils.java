// Stand-in for the image-loading library's internals: the bitmap helper whose fitCenter scales a bitmap to fit the given size.
package unnamed;

import android.graphics.Bitmap;

public final class TransformationUtils {
    public static Bitmap fitCenter(BitmapPool pool, Bitmap toTransform, int width, int height) {
        // Returns null here, where Glide returns the fitted bitmap.
        return null;
    }
}
