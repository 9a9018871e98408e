// Stand-in for the analytics-measurement library's internals: the screen and session service: the current key, the pending session and its reset.
package unnamed;

import android.os.Bundle;

public class PreferenceStore {
    public String currentKey;
    public Object pending;
    public SessionParams pendingSession;

    public void assertThread() {
    }

    public UpdateDelegate getDelegate() {
        return null;
    }

    public void setCurrentKey(String key, String value) {
    }

    public void resetSession(SessionParams session, boolean force, long time) {
    }

    public void F(SessionParams first, SessionParams second, long time, boolean force, Bundle extras) {
    }

    public MeasurementService service() {
        return null;
    }
}
