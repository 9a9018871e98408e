// Stand-in for the androidx interpolator library's fast-out-linear-in interpolator, which Interpolators holds.
package unnamed;

import android.animation.TimeInterpolator;

public class FastOutLinearInInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        // This stub returns 0 for every input. The androidx interpolator follows its curve from 0
        // at input 0 to 1 at input 1.
        return 0;
    }
}
