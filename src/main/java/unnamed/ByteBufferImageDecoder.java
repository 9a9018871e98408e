/*
 * Decodes an image held in a ByteBuffer by wrapping it as an ImageDecoder source and passing it,
 * with the requested size and options, to a BitmapResource.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    public final BitmapResource decoder = new BitmapResource();

    @Override
    public Resource decode(
            Object source, int requestedWidth, int requestedHeight, DecodeOptions options)
            throws IOException {
        // A source that is not a ByteBuffer throws ClassCastException here, because handles
        // accepts every source.
        ImageDecoder.Source imageSource = ImageDecoder.createSource((ByteBuffer) source);
        return decoder.decode(imageSource, requestedWidth, requestedHeight, options);
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        return true;
    }
}
