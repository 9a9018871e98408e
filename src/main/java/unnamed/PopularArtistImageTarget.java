/*
 * An image-loading target of fixed size for one popular-track row. The loaded resource is cast to
 * Bitmap and set on the holder's artistimg.
 */
package unnamed;

import android.graphics.Bitmap;

import play.vmusic.app.Activity.ArtistPage;

/**
 * Puts a popular track's cover into its row.
 */
public class PopularArtistImageTarget extends ImageTarget {
    public final ArtistPage.PopularArtistAdapter adapter;
    public final ArtistPage.PopularArtistAdapter.PopularArtistHolder holder;

    public PopularArtistImageTarget(ArtistPage.PopularArtistAdapter adapter, int width, int height,
                                    ArtistPage.PopularArtistAdapter.PopularArtistHolder holder) {
        super(width, height);
        // Stored but not read by this class.
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // A resource that is not a Bitmap throws ClassCastException.
        holder.artistimg.setImageBitmap((Bitmap) resource);
    }
}
