/*
 * Image-load target tied to one chart row holder of MusicHomeFragment's ChartAdapter.
 */
package unnamed;

import android.graphics.Bitmap;

/** Puts the loaded bitmap into the row's coverImage. */
public class ChartCoverTarget extends ImageTarget {
    public final MusicHomeFragment.ChartAdapter.ChartHolder holder;

    public ChartCoverTarget(MusicHomeFragment.ChartAdapter adapter, int width, int height, MusicHomeFragment.ChartAdapter.ChartHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The loader must deliver a Bitmap; any other resource makes the cast throw.
        holder.coverImage.setImageBitmap((Bitmap) resource);
    }
}
