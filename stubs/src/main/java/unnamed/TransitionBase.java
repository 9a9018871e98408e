// Stand-in for the transition library's internals: the visibility propagation that the renamed slide propagation extends.
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class TransitionBase {
    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition, CapturedValues startValues, CapturedValues endValues);

    public int getViewVisibility(CapturedValues values) {
        // Both helpers return 0 here, whereas androidx gives GONE and -1 for missing values.
        return 0;
    }

    public int getViewCoordinate(CapturedValues values, int axis) {
        return 0;
    }
}
