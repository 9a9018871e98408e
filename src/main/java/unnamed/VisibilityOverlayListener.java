/*
 * Manages a view in the scene root's holder from ViewGroupUtils.getTransitionImpl while a
 * Visibility transition runs, with pause and resume handled as commented below. When the
 * transition ends, the overlay tag is cleared, the view is removed and this listener detaches
 * itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R;
import androidx.transition.Transition;
import androidx.transition.Visibility;

public class VisibilityOverlayListener extends TransitionListenerBase {
    public final View overlayView;
    public final ViewGroup sceneRoot;
    public final Visibility visibility;
    public final View view;

    public VisibilityOverlayListener(Visibility visibility, ViewGroup sceneRoot, View view, View overlayView) {
        this.visibility = visibility;
        this.sceneRoot = sceneRoot;
        this.view = view;
        this.overlayView = overlayView;
    }

    @Override
    public void onTransitionPause(Transition transition) {
        // onTransitionPause only removes the view from the scene root's transition holder.
        ViewGroupUtils.getTransitionImpl(this.sceneRoot).remove(this.view);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        // Only a view without a parent is added back. Otherwise visibility.cancel() runs instead.
        if (this.view.getParent() == null) {
            ViewGroupUtils.getTransitionImpl(this.sceneRoot).add(this.view);
        } else {
            // When the view has a parent, it is not placed back in the holder, and the transition
            // is cancelled instead.
            this.visibility.cancel();
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Clearing the save_overlay_view tag means the tag no longer refers to a stored view once
        // the transition ends.
        this.overlayView.setTag(R.id.save_overlay_view, null);
        ViewGroupUtils.getTransitionImpl(this.sceneRoot).remove(this.view);
        // Detaching here makes the listener act for one run only; a later run of the same
        // transition leaves this view alone.
        transition.removeListener(this);
    }
}
