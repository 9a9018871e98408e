/*
 * Single-method interface whose implementations report enabled state through isEnabled.
 */
package unnamed;

public interface ReadyCheck {
    boolean isEnabled();
}
