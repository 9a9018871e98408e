package unnamed;

import android.graphics.Bitmap;

/** {@link BaseResource} for {@link Bitmap}s. */
public final class BitmapResource extends BaseResource<Bitmap> {
  /**
   * Each instance creates its own adapter pool when it is constructed.
   */
  public final BitmapPool pool = new NoOpBitmapPool();
}
