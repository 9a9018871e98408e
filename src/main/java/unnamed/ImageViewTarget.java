package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewTarget extends ImageViewTargetBase {
    @Override
    public void setResource(final Object object) {
        // The resource must be a Bitmap, or the cast throws.
        Bitmap bitmap = (Bitmap) object;
        this.view.setImageBitmap(bitmap);
    }

    public ImageViewTarget(final ImageView imageView) {
        super(imageView);
    }
}
