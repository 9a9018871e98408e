/*
 * Image load target whose size is passed to ImageTarget; when the image arrives it is set into the
 * captured DJ row holder's imageView.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Shows a loaded cover in a row of the DJ list.
 */
public class DjCoverTarget extends ImageTarget {
    public final ArtistListFragment.DjAdapter.DjViewHolder holder;

    public DjCoverTarget(ArtistListFragment.DjAdapter adapter, int width, int height, ArtistListFragment.DjAdapter.DjViewHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Bitmap, so the loader must deliver bitmaps for this target.
        holder.imageView.setImageBitmap((Bitmap) resource);
    }
}
