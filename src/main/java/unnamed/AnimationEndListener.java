package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {

    public final ox0 owner;

    public AnimationEndListener(ox0 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // ox0.c runs before the listeners in owner.e are told.
        ox0.c(owner, false, false);

        ox0 sideSheetBehavior = owner;
        for (gf listener : sideSheetBehavior.e) {
            listener.a(sideSheetBehavior);
        }
    }
}
