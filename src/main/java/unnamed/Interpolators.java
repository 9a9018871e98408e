/*
 * Static interpolation helpers for floats and ints, plus shared TimeInterpolator instances that
 * animations can reuse.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
  public static float lerp(float a, float b, float t) {
    return IntentUtils.scaleAndOffset(b,a,t,a);
  }

  /**
   * The scaled difference is rounded before adding a, e.g. a=10, b=20, t=0.25 gives round(2.5)=3,
   * so the result is 13.
   */
  public static int lerpInt(int a, int b, float t) {
    return Math.round(t * (b - a)) + a;
  }

  public static final TimeInterpolator
      linear = new LinearInterpolator(),
      fastOutSlowIn = new FastOutSlowInInterpolator(),
      fastOutLinearIn = new FastOutLinearInInterpolator(),
      linearOutSlowIn = new LinearOutSlowInInterpolator(),
      decelerate = new DecelerateInterpolator();
}
