// Stand-in for the transition library's internals: the layout transition without animators that the renamed view group utils put in while layout is suppressed.
package unnamed;

import android.animation.LayoutTransition;

public class EmptyLayoutTransition extends LayoutTransition {
}
