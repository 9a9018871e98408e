package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.Transition;

public class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final BaseMap runningAnimators;
    public final Transition transition;

    public TransitionAnimatorListener(Transition transition, BaseMap map) {
        this.runningAnimators = map;
        this.transition = transition;
    }

    /**
     * On end, drop the animator from both the running map and the transition's currentAnimators,
     * undoing the add in onAnimationStart.
     */
    @Override public void onAnimationEnd(Animator animation) {
        runningAnimators.remove(animation);
        transition.currentAnimators.remove(animation);
    }

    @Override public void onAnimationStart(Animator animation) {
        transition.currentAnimators.add(animation);
    }
}
