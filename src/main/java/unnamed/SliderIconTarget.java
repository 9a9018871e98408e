/*
 * Image-load target of the given width and height for one slider row; the adapter argument is not
 * kept, only the row's holder.
 */
package unnamed;

import android.graphics.Bitmap;

/** Puts the loaded bitmap into the row's iconImage. */
public class SliderIconTarget extends ImageTarget {
    public final MusicHomeFragment.SliderAdapter.SliderHolder holder;

    public SliderIconTarget(MusicHomeFragment.SliderAdapter adapter, int width, int height, MusicHomeFragment.SliderAdapter.SliderHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast is unchecked, so the load must deliver a Bitmap; any other type throws
        // ClassCastException.
        holder.iconImage.setImageBitmap((Bitmap) resource);
    }
}
