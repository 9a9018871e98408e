/*
 * Contract for a source that reports two boolean states: whether a flag is active and whether it
 * is supported.
 */
package unnamed;

public interface BooleanFlagSource {
    public boolean isActive();
    public boolean isSupported();
}
