/*
 * Load target shared by home and artist-tab featured rows. Each constructor picks the ImageView
 * once, and onResourceReady writes only to that view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Puts the loaded bitmap into the row's coverImage. */
public class FeaturedCoverTarget extends ImageTarget {
    public final MusicHomeFragment.FeaturedAdapter.FeaturedHolder holder;
    public final ImageView image;

    public FeaturedCoverTarget(MusicHomeFragment.FeaturedAdapter adapter, int width, int height, MusicHomeFragment.FeaturedAdapter.FeaturedHolder holder) {
        super(width, height);
        this.holder = holder;
        this.image = holder.coverImage;
    }

    /** Artist tab featured row (ArtistListFragment). */
    public FeaturedCoverTarget(ArtistListFragment.FeaturedAdapter adapter, int width, int height, ArtistListFragment.FeaturedAdapter.FeaturedViewHolder holder) {
        super(width, height);
        // holder stays null for artist rows, which does not matter because onResourceReady uses
        // image, not holder.
        this.holder = null;
        this.image = holder.imageView;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Bitmap, so only bitmap loads suit this target.
        image.setImageBitmap((Bitmap) resource);
    }
}
