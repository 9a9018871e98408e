/*
 * Wraps a non-null Drawable as a resource. get returns a fresh copy from the drawable's
 * ConstantState when one exists, and otherwise the shared instance itself. prepare asks the
 * underlying bitmap, or a GIF's first frame, to get ready for drawing, and skips every other
 * drawable type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** A base Resource implementation for {@link Drawable}s. */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
  public final T drawable;

  public DrawableResource(T drawable) {
    Preconditions.checkNotNull(drawable, "Argument must not be null");
    this.drawable = drawable;
  }

  @Override
  public Object get() {
    final Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return constantState.newDrawable();
    }
  }

  @Override
  public void prepare() {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      return;
    }
    bitmap.prepareToDraw();
  }

}
