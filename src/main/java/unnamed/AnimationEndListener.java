/*
 * When the sheet animation ends, it calls SheetBehavior.c(owner, false, false) and then passes
 * owner to onAnimationEnd of each SheetCallback registered in owner.callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {

    public final SheetBehavior owner;

    public AnimationEndListener(SheetBehavior owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // SheetBehavior.c runs before the listeners in owner.callbacks are told.
        SheetBehavior.c(owner, false, false);

        SheetBehavior behavior = owner;
        for (SheetCallback listener : behavior.callbacks) {
            listener.onAnimationEnd(behavior);
        }
    }
}
