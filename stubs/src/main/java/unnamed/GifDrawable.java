// Stand-in for the image-loading library's internals: the Drawable of an animated GIF.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class GifDrawable extends Drawable {
    public abstract Bitmap getFirstFrame();
}
