// Stand-in for the material components' internals: the collapsing toolbar layout whose scrim alpha the renamed scrim animator sets.
package com.google.android.material.appbar;

public class CollapsingToolbarLayout {
    /**
     * Does nothing in this stub, unlike the real layout, which keeps the alpha and redraws its
     * scrims.
     */
    public void setScrimAlpha(int alpha) {
    }
}
