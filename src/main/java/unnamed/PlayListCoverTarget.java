/*
 * An image-loading target built for each playlist row with a fixed width and height. When a load
 * finishes it writes the bitmap straight into that row's coverImg.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import play.vmusic.app.Activity.UserPlayList;

/**
 * Image target that shows a loaded bitmap in one playlist row's cover view.
 */
public class PlayListCoverTarget extends ImageTarget {
    public final UserPlayList.PlayListItemAdapter.PlayListLayout holder;

    /**
     * Clearing leaves whatever image the view already shows.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Assumes a Bitmap resource; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        holder.coverImg.setImageBitmap(bitmap);
    }

    /**
     * The adapter argument is not stored; only the row holder is kept.
     */
    public PlayListCoverTarget(UserPlayList.PlayListItemAdapter playListAdapter, int width, int height, UserPlayList.PlayListItemAdapter.PlayListLayout holder) {
        super(width, height);
        this.holder = holder;
    }
}
