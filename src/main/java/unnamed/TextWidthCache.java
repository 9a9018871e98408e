/*
 * Measures text width with an anti-aliased paint and caches the result until the dirty flag is set
 * again. Setting a new font applies it to the paint, starts fetching it and marks the width dirty.
 * The font callbacks also mark it dirty when a typeface arrives or retrieval fails. A weakly held
 * listener is told to invalidate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextWidthCache {

  public interface StateListener {
    void onInvalidate();
    boolean onStateChange(int[] state);
    int[] getState();
  }

  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  public ResourceFont font;
  public float width;

  public final FontCallback fontCallback = new FontCallback() {
    @Override
    public void onFontRetrievalFailed(int reason) {
      dirty = true;
      final StateListener stateListener = listener.get();
      if (stateListener != null) stateListener.onInvalidate();
    }

    @Override
    public void onFontAvailable(Typeface typeface, boolean fake) {
      // A fake typeface neither dirties the cache nor notifies the listener.
      if (fake) return;
      dirty = true;
      final StateListener stateListener = listener.get();
      if (stateListener != null) stateListener.onInvalidate();
    }
  };

  public boolean dirty = true;

  /**
   * Held weakly, so every use checks the referent for null.
   */
  public WeakReference<StateListener> listener = new WeakReference<>(null);
  public TextWidthCache(final StateListener stateListener) {
    listener = new WeakReference<>(stateListener);
  }

  public float measureText(String str) {
    // While the cache is clean, the stored width is returned for any string, so a text change
    // needs dirty set first.
    if (!dirty) return width;

    width = (str == null) ? 0 : paint.measureText((CharSequence) str,0,str.length());
    dirty = false;
    return width;
  }

  public void setFont(final ResourceFont font, final Context context) {
    // Setting the same font again does nothing, and setting null clears the font and notifies the
    // listener without marking the cache dirty.
    if (this.font != font) {
      this.font = font;
      if (font != null) {
        final TextPaint paint = this.paint;
        final FontCallback cb = fontCallback;
        font.load();
        font.applyPaint(paint,font.typeface);
        font.fetch(context,new FontCallbackWrapper(font,paint,cb));

        final StateListener stateListener = listener.get();
        if (stateListener != null) {
          paint.drawableState = stateListener.getState();
        }

        font.apply(context,this.paint,this.fontCallback);

        dirty = true;
      }

      final StateListener stateListener = listener.get();
      if (stateListener != null) {
        stateListener.onInvalidate();
        stateListener.onStateChange(stateListener.getState());
      }
    }
  }
}
