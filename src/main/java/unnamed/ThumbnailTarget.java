package unnamed;

import android.graphics.Bitmap;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Puts a related track's cover into its row.
 */
public class ThumbnailTarget extends ImageTarget {
    public final Detail_Music.RelatedAdapter adapter;
    public final Detail_Music.RelatedAdapter.RelatedViewHolder tag;

    public ThumbnailTarget(Detail_Music.RelatedAdapter adapter, int width, int height,
                           Detail_Music.RelatedAdapter.RelatedViewHolder tag) {
        super(width, height);
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        tag.coverImage.setImageBitmap((Bitmap) resource);
    }
}
