/*
 * Wraps a Bitmap decoder so that its output comes back as a BitmapDrawable resource bound to the
 * given Resources. Whether a source is handled is left entirely to the wrapped decoder.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        // Both arguments are null-checked here, so decode and handles need no checks of their own.
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
        Preconditions.checkNotNull(decoder, "Argument must not be null");
        this.decoder = decoder;
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, DecodeOptions options) throws IOException {
        // Decodes at the requested size with the wrapped decoder, then wraps the resulting Bitmap
        // resource with the Resources.
        final Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
        return BitmapDrawableResources.obtain(resources, bitmapResource);
    }

    @Override
    public boolean handles(DataType source, DecodeOptions options) throws IOException {
        return decoder.handles(source, options);
    }
}
