/*
 * Adapts a ViewGroup's overlay to OverlayTarget, passing each add or remove of a drawable or view
 * straight to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * Wrapper around {@link ViewGroupOverlay}.
 */
public class ViewGroupOverlayWrapper implements OverlayTarget {
    
    public final ViewGroupOverlay overlay;
    
    public ViewGroupOverlayWrapper(ViewGroup viewGroup) {
        // The overlay is fetched once here and reused by every call, so all additions land on this
        // view group.
        this.overlay = viewGroup.getOverlay();
    }
    
    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }
    
    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
    
    @Override
    public void add(View view) {
        overlay.add(view);
    }
    
    @Override
    public void remove(View view) {
        overlay.remove(view);
    }
}
