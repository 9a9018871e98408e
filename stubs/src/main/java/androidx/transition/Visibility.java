// Stand-in for the transition library's internals: the visibility transition whose overlay listener is renamed in the tree.
package androidx.transition;

public class Visibility extends Transition {
}
