package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapImageTarget extends iq {
    public final VideoList.VideoAdapter.VideoHolder imageHolder;

    /**
     * videoAdapter is not kept; only the holder whose coverImage receives the loaded bitmap is
     * stored.
     */
    public BitmapImageTarget(VideoList.VideoAdapter videoAdapter, int width, int height, VideoList.VideoAdapter.VideoHolder imageHolder) {
        super(width, height);
        this.imageHolder = imageHolder;
    }

    @Override
    public void h(Drawable drawable) {

    }

    @Override
    public void d(Object bitmap, qq transition) {
        imageHolder.coverImage.setImageBitmap((Bitmap) bitmap);
    }
}
