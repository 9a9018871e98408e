/*
 * Decodes android.resource URIs into bitmaps by taking the drawable held in resourceCache for the
 * URI and converting it through DrawableBitmapConverter with the bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ResourceUriDecoder implements ResourceDecoder<Uri, Bitmap> {
    public final BitmapPool bitmapPool;

    public final MemoryCache resourceCache;

    @Override // unnamed.ResourceDecoder
    public boolean handles(Uri uri, DecodeOptions options) {
        return "android.resource".equals(uri.getScheme());
    }

    public ResourceUriDecoder(MemoryCache resourceCache, BitmapPool bitmapPool) {
        this.resourceCache = resourceCache;
        this.bitmapPool = bitmapPool;
    }

    @Override // unnamed.ResourceDecoder
    public Resource<Bitmap> decode(Uri uri, int width, int height, DecodeOptions options) {
        Resource<Drawable> drawableResource = this.resourceCache.get(uri);
        // A cache miss returns null rather than loading the resource.
        if (drawableResource == null) {
            return null;
        }
        // Width and height are passed on as the target size for the conversion.
        return DrawableBitmapConverter.convert(this.bitmapPool, drawableResource.get(), width, height);
    }
}
