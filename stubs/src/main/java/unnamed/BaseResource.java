// Stand-in for the image-loading library's internals: the base of the decoders that decode an ImageDecoder.Source (BitmapResource).
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;

public abstract class BaseResource<T> {
    public Resource<T> decode(ImageDecoder.Source source, int requestedWidth, int requestedHeight, DecodeOptions options) throws IOException {
        return null;
    }
}
