/*
 * Base for an image load request: it holds the Picasso instance, the request, resize and error
 * settings, a cache key and a tag, and keeps the target only through a weak reference registered
 * with Picasso's reference queue. The reference carries its action, so whatever drains that queue
 * can tell which action lost its target.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.ActionSupport;
import com.squareup.picasso.Picasso;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class PicassoAction<T> {
  public final Picasso picasso;
  public final ImageRequest request;
  public final WeakReference<T> target;
  public final boolean skipMemoryCache;
  public final int resizeWidth;
  public final int resizeHeight;
  public final int errorResId;
  public final Drawable errorDrawable;
  public final String key;
  public final Object tag;
  public boolean complete;
  public boolean cancelled;

  public PicassoAction(Picasso picasso, T target, ImageRequest request, int resizeWidth, int resizeHeight,
      int errorResId, Drawable errorDrawable, String key, Object tag, boolean skipMemoryCache) {
    this.picasso = picasso;
    this.request = request;
    // A null target stays null instead of being wrapped.
    this.target = target == null ? null : new TargetReference<T>(this, target, ActionSupport.referenceQueue(picasso));
    this.resizeWidth = resizeWidth;
    this.resizeHeight = resizeHeight;
    this.skipMemoryCache = skipMemoryCache;
    this.errorResId = errorResId;
    // With no tag given the action tags itself, so tag is never null.
    this.tag = (tag != null ? tag : this);
    this.errorDrawable = errorDrawable;
    this.key = key;
  }

  public static class TargetReference<M> extends WeakReference<M> {
    public final PicassoAction action;

    public TargetReference(PicassoAction action, M referent,
        ReferenceQueue<? super M> queue) {
      super(referent, queue);
      this.action = action;
    }
  }

  /**
   * Returns null when no target was given or the target has been garbage collected.
   */
  public T getTarget() {
    return target == null ? null : target.get();
  }
}
