/*
 * Bitmap pool that keeps nothing. Both get methods create a new bitmap on every call, put recycles
 * the bitmap, and trimming or clearing memory does nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class NoOpBitmapPool implements BitmapPool {
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config bitmapConfig) {
        return Bitmap.createBitmap(width, height, bitmapConfig);
    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void clearMemory() {

    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config bitmapConfig) {
        return Bitmap.createBitmap(width, height, bitmapConfig);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }
}
