/*
 * Finishes a bottom app bar menu animation: it remembers whether the animator was cancelled and,
 * only when it ran to completion, applies the final action menu translation and animate-in flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimationListener extends AnimatorListenerAdapter {
    /**
     * Android calls onAnimationEnd even after onAnimationCancel, so this flag is what tells the
     * two apart. Once set, it stays true for the life of this listener.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    /**
     * The target horizontal offset applied to menuView when the animation completes.
     */
    public final int translationX;
    public final boolean animateIn;

    public BottomBarAnimationListener(BottomAppBar bar, ActionMenuView menuView, int translationX, boolean animateIn) {
        super();
        this.bar = bar;
        this.menuView = menuView;
        this.translationX = translationX;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only an animation that ran to the end applies the translation and animate-in state
        // through BottomAppBar.translateActionMenuView.
        if (!cancelled) {
            BottomAppBar.translateActionMenuView(bar, menuView, translationX, animateIn);
        }
    }
}
