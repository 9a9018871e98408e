// Stand-in for the analytics-measurement library's internals: the persisted measurement state whose sampled error record PersistLogTask writes.
package unnamed;

public class PersistedConfig {
    public PrefsCounter errorSample;

    public boolean isInitialized() {
        return false;
    }
}
