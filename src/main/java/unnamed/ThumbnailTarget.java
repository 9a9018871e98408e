/*
 * Image-load target of the given size for one related-track row; when the load finishes it sets
 * the bitmap on that row's coverImage.
 */
package unnamed;

import android.graphics.Bitmap;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Puts a related track's cover into its row.
 */
public class ThumbnailTarget extends ImageTarget {
    public final Detail_Music.RelatedAdapter adapter;
    public final Detail_Music.RelatedAdapter.RelatedViewHolder holder;

    public ThumbnailTarget(Detail_Music.RelatedAdapter adapter, int width, int height,
                           Detail_Music.RelatedAdapter.RelatedViewHolder holder) {
        super(width, height);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast is unchecked, so the load must be requested as a bitmap or this throws
        // ClassCastException.
        holder.coverImage.setImageBitmap((Bitmap) resource);
    }
}
