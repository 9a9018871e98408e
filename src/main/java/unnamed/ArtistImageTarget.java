/*
 * Image-load target tied to one followed-artist row holder; the loaded bitmap is set into that
 * holder's coverImg.
 */
package unnamed;

import android.graphics.Bitmap;

import play.vmusic.app.Activity.UserPlayList;

/**
 * Shows a loaded cover in a row of UserPlayList's followed artists.
 */
public class ArtistImageTarget extends ImageTarget {
    public final UserPlayList.FollowedArtistAdapter.Artistlayout holder;

    public ArtistImageTarget(UserPlayList.FollowedArtistAdapter adapter, int width, int height, UserPlayList.FollowedArtistAdapter.Artistlayout holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource must be a Bitmap, otherwise the cast throws.
        holder.coverImg.setImageBitmap((Bitmap) resource);
    }
}
