// Stand-in for the material components' internals: the bottom sheet slide callback that the renamed sheet animator tells.
package unnamed;

public interface SheetOffsetListener {
    void onSlide(float offset);
}
