// Stand-in for the transition library's internals: the transition members that the renamed propagation, animator and overlay listeners use.
package androidx.transition;

import android.animation.Animator;
import android.graphics.Rect;

import java.util.ArrayList;

public class Transition {
    public long duration;
    public ArrayList<Animator> currentAnimators;

    public Rect getEpicenter() {
        return null;
    }

    public Transition removeListener(TransitionListener listener) {
        // Returns null, where the library returns this transition for chaining.
        return null;
    }

    public void cancel() {
    }

    public interface TransitionListener {
        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);

        void onTransitionEnd(Transition transition);
    }
}
