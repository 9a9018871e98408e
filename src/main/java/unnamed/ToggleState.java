/*
 * Two boolean queries, active and enabled, that an implementer reports.
 */
package unnamed;

public interface ToggleState {
    boolean isActive();

    boolean isEnabled();
}
