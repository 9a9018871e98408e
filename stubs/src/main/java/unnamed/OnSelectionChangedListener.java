// Stand-in for the material components' internals: the calendar's selection listener that gets the current selection.
package unnamed;

public interface OnSelectionChangedListener {
    void onSelectionChanged(Object selection);
}
