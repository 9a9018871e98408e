// Stand-in for the androidx interpolator library's linear-out-slow-in interpolator, which Interpolators holds.
package unnamed;

import android.animation.TimeInterpolator;

/**
 * This stub returns 0 for every input. The androidx interpolator follows its curve from 0 at input
 * 0 to 1 at input 1.
 */
public class LinearOutSlowInInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return 0;
    }
}
