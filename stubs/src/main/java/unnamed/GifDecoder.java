// Stand-in for the image-loading library's internals: the GIF frame source whose next frame BitmapDecoderWrapper takes.
package unnamed;

import android.graphics.Bitmap;

public interface GifDecoder {
    Bitmap getNextFrame();
}
