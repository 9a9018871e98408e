/*
 * Read-only set of five boolean status queries an implementer answers.
 */
package unnamed;

public interface FeatureFlags
{
    boolean isAvailable();

    boolean isConnected();

    boolean isReady();

    boolean isPaused();

    boolean isEnabled();
}
