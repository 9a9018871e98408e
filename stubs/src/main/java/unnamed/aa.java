// Stand-in for the androidx interpolator library's internals: one of the interpolators (renamed aa) that the renamed Interpolators holds.
package unnamed;

import android.animation.TimeInterpolator;

public class aa implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return 0;
    }
}
