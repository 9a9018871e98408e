/*
 * Image-load target for one live TV row: the loaded bitmap goes into the holder's logo view, and
 * clearing the load does nothing, so the last logo stays shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import play.vmusic.app.Activity.TvActivity;

public class TvLogoTarget extends ImageTarget {
    public final TvActivity.LiveTvAdapter.LiveTvViewHolder holder;

    public TvLogoTarget(TvActivity.LiveTvAdapter outer, int width, int height, TvActivity.LiveTvAdapter.LiveTvViewHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {}

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast is unchecked, so the load must deliver a Bitmap.
        this.holder.logo.setImageBitmap((Bitmap) resource);
    }
}
