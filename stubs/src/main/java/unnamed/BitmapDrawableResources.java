// Stand-in for the image-loading library's internals: the factory of the resource that wraps a bitmap resource as a BitmapDrawable.
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResources {
    public static Resource<BitmapDrawable> obtain(Resources resources, Resource<Bitmap> bitmapResource) {
        return null;
    }
}
