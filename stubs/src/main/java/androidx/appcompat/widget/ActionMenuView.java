// Stand-in for the appcompat library's internals: the action menu view that the renamed bottom app bar listener hands back to the bar.
package androidx.appcompat.widget;

/**
 * Not a View here, unlike appcompat, where it extends LinearLayoutCompat.
 */
public class ActionMenuView {
}
