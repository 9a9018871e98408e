// Stand-in for the image-loading library's internals: the bitmap resource that returns its bitmap to a BitmapPool.
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmapResource {
    public static Resource<Bitmap> obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return null;
    }
}
