/*
 * Animator listener that sets the collapsing toolbar's scrim alpha to each animated value; the
 * cast requires the animator to produce Integer values.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ScrimAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
  public ScrimAlphaUpdater(CollapsingToolbarLayout layout) {
    this.layout = layout;
  }
  public final CollapsingToolbarLayout layout;
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    layout.setScrimAlpha((int) animation.getAnimatedValue());
  }
}
