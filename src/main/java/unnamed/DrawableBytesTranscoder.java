/*
 * Encodes a drawable to bytes according to its runtime type: bitmap drawables go through the
 * bitmap encoder and GIF drawables through the GIF encoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapConverter, ResourceTranscoder<GifDrawable, byte[]> gifConverter) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapConverter;
        this.gifEncoder = gifConverter;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, DecodeOptions options) {
        Drawable drawable = resource.get();

        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a resource tied to the pool, so the bitmap encoder receives
            // the Resource type it expects.
            return this.bitmapEncoder.transcode(PooledBitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }

        if (drawable instanceof GifDrawable) {
            // The unchecked cast reuses the incoming resource as is; the instanceof check above
            // guarantees it holds a GifDrawable.
            return this.gifEncoder.transcode((Resource<GifDrawable>) (Resource) resource, options);
        }

        // Any other drawable type yields null, so callers must handle a missing result.
        return null;
    }
}
