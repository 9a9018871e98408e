// Stand-in for the transition library's internals: the transition members that the renamed propagation, animator and overlay listeners use.
package androidx.transition;

import android.animation.Animator;
import android.graphics.Rect;

import java.util.ArrayList;

public class Transition {
    public long d;
    public ArrayList<Animator> x;

    public Rect o() {
        return null;
    }

    public Transition x(TransitionListener listener) {
        return null;
    }

    public void d() {
    }

    public interface TransitionListener {
        void a(Transition transition);

        void b(Transition transition);

        void e(Transition transition);
    }
}
