/*
 * Forwards each animation frame's float value to the bottom sheet behavior's slide listener as a
 * slide offset.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  
  public SheetAnimatorListener(final BottomSheetBehavior behavior) {this.behavior = behavior;}

  public final BottomSheetBehavior behavior;

  @Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    // The animator must produce Float values, for example one made with ofFloat, or this cast
    // fails.
    final float offset = (Float) animation.getAnimatedValue();

    final SheetOffsetListener listener = behavior.slideListener;
    if (listener != null) listener.onSlide(offset);
  }
}
