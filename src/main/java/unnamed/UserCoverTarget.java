/*
 * Receives a loaded image, sized by the given width and height, and shows it in the cover view of
 * one search-result row held by this target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Puts a loaded cover into a row of the search screen's artist (user) results. */
public class UserCoverTarget extends ImageTarget{
  public final MusicSearchFragment.UserAdapter.UserViewHolder holder;

  public UserCoverTarget(MusicSearchFragment.UserAdapter adapter, int width, int height,MusicSearchFragment.UserAdapter.UserViewHolder holder) {
      super(width, height);
      this.holder = holder;
    }

  @Override
  public void onResourceReady(Object resource, Transition transition) {
      // The resource is cast to Bitmap, so the loader must deliver bitmaps to this target.
      Bitmap bitmap = (Bitmap) resource;
      holder.userCover.setImageBitmap(bitmap);
  }

  /**
   * A cleared load leaves the row's last image in place.
   */
  @Override
  public void onLoadCleared(Drawable placeholder) {
  }
}
