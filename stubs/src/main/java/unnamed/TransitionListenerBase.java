// Stand-in for the transition library's internals: the transition listener adapter that the renamed visibility overlay listener extends.
package unnamed;

import androidx.transition.Transition;

public class TransitionListenerBase implements Transition.TransitionListener {
    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
