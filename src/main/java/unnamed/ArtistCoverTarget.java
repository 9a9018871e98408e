/*
 * Image-load target shared by two adapters: each constructor takes the ImageView from its
 * adapter's view holder, and the bitmap is set there once loading finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded cover in a row of the artist slider (ArtistListFragment) or of the song results
 * (MusicSearchFragment).
 */
public class ArtistCoverTarget extends ImageTarget {
    /**
     * Taken from the holder at construction, so a later change to the holder's field does not move
     * where the image goes.
     */
    public final ImageView image;

    public ArtistCoverTarget(ArtistListFragment.ArtistAdapter adapter, int width, int height, ArtistListFragment.ArtistAdapter.ArtistViewHolder holder) {
        super(width, height);
        this.image = holder.imageView;
    }

    public ArtistCoverTarget(MusicSearchFragment.SongAdapter adapter, int width, int height, MusicSearchFragment.SongAdapter.SongViewHolder holder) {
        super(width, height);
        this.image = holder.itemtrendImage;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        image.setImageBitmap((Bitmap) resource);
    }
}
