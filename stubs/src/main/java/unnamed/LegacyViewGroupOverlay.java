// Stand-in for the transition library's internals: the overlay for platforms without one, with the factory the renamed view group utils call.
package unnamed;

import android.view.ViewGroup;

public abstract class LegacyViewGroupOverlay implements OverlayTarget {
    /**
     * This stub returns null. The transition library builds and returns an overlay for the scene
     * root.
     */
    public static LegacyViewGroupOverlay create(ViewGroup sceneRoot) {
        return null;
    }
}
