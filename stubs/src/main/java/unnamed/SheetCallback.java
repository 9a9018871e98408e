// Stand-in for the material components' internals: the sheet callback that the sheet behavior tells when its animation ends.
package unnamed;

public interface SheetCallback {
    void onAnimationEnd(SheetBehavior behavior);
}
