// Stand-in for the material components' internals: the calendar's selection listener (renamed pv0) that gets the current selection.
package unnamed;

public interface pv0 {
    void a(Object selection);
}
