/*
 * Shows a loaded image as the cover of one TV movie card; a cleared load leaves the cover
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import play.vmusic.app.Activity.TvActivity;

public class TvImageTarget extends ImageTarget {
    public final TvActivity.MovieCardAdapter.MovieCardViewHolder holder;

    /**
     * The outer adapter is not stored. width and height are passed to ImageTarget.
     */
    public TvImageTarget(TvActivity.MovieCardAdapter outer, int width, int height, TvActivity.MovieCardAdapter.MovieCardViewHolder holder) {
        // The size handed to ImageTarget is the size the cover image is requested at.
        super(width, height);
        this.holder = holder;
    }
    @Override
    public void onLoadCleared(Drawable drawable) {}

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Bitmap, so a Drawable or other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        this.holder.cover.setImageBitmap(bitmap);
    }

}
