/*
 * Image-load target of the given size for one trend row; the adapter argument is not kept, only
 * the row's holder.
 */
package unnamed;

import android.graphics.Bitmap;

/** Puts the loaded bitmap into the row's coverImage. */
public class TrendCoverTarget extends ImageTarget {
    public final MusicHomeFragment.TrendAdapter.TrendHolder holder;

    public TrendCoverTarget(MusicHomeFragment.TrendAdapter adapter, int width, int height, MusicHomeFragment.TrendAdapter.TrendHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast is unchecked, so the load must deliver a Bitmap; any other type throws
        // ClassCastException.
        holder.coverImage.setImageBitmap((Bitmap) resource);
    }
}
