/*
 * Adapts a bitmap-only transform to the generic Transformation interface. transform rejects
 * invalid sizes and turns the Integer.MIN_VALUE size into the source bitmap's own width or height.
 * It then calls the subclass's applyTransform with the shared bitmap pool. For example, a width of
 * MIN_VALUE with a 640-pixel source passes 640.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation
implements Transformation<Bitmap> {
    public abstract Bitmap applyTransform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = ImageLoader.get(context).bitmapPool;
        Bitmap toTransform = resource.get();
        int targetWidth = width == Integer.MIN_VALUE ? toTransform.getWidth() : width;
        int targetHeight = height == Integer.MIN_VALUE ? toTransform.getHeight() : height;
        Bitmap transformed = this.applyTransform(bitmapPool, toTransform, targetWidth, targetHeight);
        // When applyTransform hands back an equal bitmap, the caller's resource is returned as is;
        // only a different bitmap is wrapped in a new pooled resource.
        if (!toTransform.equals(transformed)) {
            return PooledBitmapResource.obtain(transformed, bitmapPool);
        }
        return resource;
    }
}
