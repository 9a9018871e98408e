/*
 * Computes a start delay for a view in a slide-style transition from how far the view sits from
 * the edge it slides toward. The slide-axis distance plus the cross-axis offset from the epicenter
 * (or the scene root's center) is divided by the root's width or height. That fraction then scales
 * the transition duration divided by speedFactor.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public class ScaledSlideDistance extends TransitionBase {
    public int slideGravity = Gravity.BOTTOM;
    public float speedFactor = 3.0f;

    @Override
    public long getStartDelay(ViewGroup viewGroup, Transition transition, CapturedValues startValues, CapturedValues endValues) {
        CapturedValues positionValues;
        int direction;
        // With no captured values on either side there is no view to place, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0;
        }
        boolean isRtl = true;
        Rect epicenter = transition.getEpicenter();
        // A view visible at the start, or one with no end values, is measured from its start
        // position and gets direction -1, which makes the returned delay negative.
        if (endValues == null || getViewVisibility(startValues) == View.VISIBLE) {
            direction = -1;
            positionValues = startValues;
        } else {
            positionValues = endValues;
            direction = 1;
        }
        // Index 0 and 1 select the captured x and y coordinates used in the distance below.
        int viewX = getViewCoordinate(positionValues, 0);
        int viewY = getViewCoordinate(positionValues, 1);
        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        // Adding the translation places the root's bounds where it is drawn on screen, matching
        // screen-based view coordinates.
        int left = location[0] + Math.round(viewGroup.getTranslationX());
        int top = location[1] + Math.round(viewGroup.getTranslationY());
        int right = left + viewGroup.getWidth();
        int bottom = top + viewGroup.getHeight();
        // Without an epicenter, the center of the scene root's on-screen bounds is used.
        int centerX = epicenter != null ? epicenter.centerX() : (left + right) / 2;
        int centerY = epicenter != null ? epicenter.centerY() : (top + bottom) / 2;
        // Resolve START / END gravity against the layout direction.
        int side = this.slideGravity;
        if (side == Gravity.START) {
            if (ViewSupport.getLayoutDirection(viewGroup) != View.LAYOUT_DIRECTION_RTL) {
                // isRtl starts true and is cleared only for a non-RTL layout, so START maps to
                // LEFT and END to RIGHT in left-to-right layouts.
                isRtl = false;
            }
            side = isRtl ? Gravity.RIGHT : Gravity.LEFT;
        } else if (side == Gravity.END) {
            if (ViewSupport.getLayoutDirection(viewGroup) != View.LAYOUT_DIRECTION_RTL) {
                isRtl = false;
            }
            side = isRtl ? Gravity.LEFT : Gravity.RIGHT;
        }
        float distance = 0.0f;
        if (side == Gravity.LEFT) {
            distance = (float) ((right - viewX) + Math.abs(centerY - viewY));
        } else if (side == Gravity.RIGHT) {
            distance = (float) ((viewX - left) + Math.abs(centerY - viewY));
        } else if (side == Gravity.TOP) {
            distance = (float) ((bottom - viewY) + Math.abs(centerX - viewX));
        } else if (side == Gravity.BOTTOM) {
            distance = (float) ((viewY - top) + Math.abs(centerX - viewX));
        }
        // The divisor follows the configured gravity, not the resolved side, so START and END
        // still divide by the width; a zero-sized root gives an infinite or NaN fraction.
        float fraction = distance / ((float) (this.slideGravity == Gravity.LEFT || this.slideGravity == Gravity.RIGHT || this.slideGravity == Gravity.START || this.slideGravity == Gravity.END ? viewGroup.getWidth() : viewGroup.getHeight()));
        long duration = transition.duration;
        // A negative duration means none was set, and 300 ms is used instead.
        if (duration < 0) {
            duration = 300;
        }
        // Example: gravity BOTTOM, root top 0 and height 1000, view at y 500 straight below the
        // center, so the distance is 500 and the fraction 0.5; with duration 300, direction 1 and
        // speedFactor 3 the delay is 300 / 3 * 0.5 = 50 ms.
        return Math.round(((float) (((long) direction) * duration)) / this.speedFactor * fraction);
    }
}
