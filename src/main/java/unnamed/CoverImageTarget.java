/*
 * Image target of the given size that puts a loaded bitmap into a track row's cover image; a
 * failed load leaves the current image in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class CoverImageTarget extends ImageTarget {

	public final MusicHomeFragment.TrackAdapter.TrackHolder viewHolder;
	
	@Override
	public void onResourceReady(final Object resource, final Transition transition) {
		// The cast requires the request to be built as a bitmap.
		viewHolder.coverImage.setImageBitmap((Bitmap)resource);
	}
	
	@Override
	public void onLoadFailed(final Drawable drawable) {
	}
	
	public CoverImageTarget(final MusicHomeFragment.TrackAdapter trackAdapter, final int width, final int height,
			final MusicHomeFragment.TrackAdapter.TrackHolder viewHolder) {
		super(width, height);
		this.viewHolder = viewHolder;
	}
}
