// Stand-in for the transition library's internals: the visibility transition that VisibilityOverlayListener cancels.
package androidx.transition;

public class Visibility extends Transition {
}
