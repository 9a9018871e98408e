// Stand-in for the androidx interpolator library's internals: one of the interpolators (renamed ba) that the renamed Interpolators holds.
package unnamed;

import android.animation.TimeInterpolator;

public class ba implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return 0;
    }
}
