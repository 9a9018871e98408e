package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives a loaded resource together with the drawables shown while loading, on failure and
 * when cleared.
 *
 * @param <R> The type of resource this target receives.
 */
public interface Target<R> extends ResultListener {
  /**
   * Called when a load starts.
   *
   * @param placeholder The placeholder {@link Drawable}, potentially null.
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  /**
   * Called when a load fails.
   *
   * @param errorDrawable The {@link Drawable} to be displayed, may be null.
   */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * Called with the loaded resource.
   *
   * @param resource  The loaded resource.
   * @param transition A transition from the placeholder to the loaded resource (may be null)
   */
  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  /**
   * Called when the load is cleared.
   *
   * @param placeholder The {@link Drawable} to be displayed, may be null.
   */
  void onLoadCleared(@Nullable Drawable placeholder);

  /**
   * Requests the size of this target through the given callback.
   *
   * @param cb The callback that will be called once the size is known.
   */
  void getSize(@NonNull SizeReadyCallback cb);

  /**
   * Removes a callback added by {@link #getSize(SizeReadyCallback)}.
   *
   * @param cb The callback to remove.
   */
  void removeCallback(@NonNull SizeReadyCallback cb);

  /**
   * Stores the request currently associated with this target.
   *
   * @param request The request to add.
   */
  void setRequest(@Nullable Request request);

  /**
   * Returns the request currently associated with this target.
   *
   * @return The previously stored request.
   */
  @Nullable
  Request getRequest();
}
