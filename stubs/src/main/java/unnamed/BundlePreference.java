// Stand-in for the analytics-measurement library's internals: a stored Bundle preference (the default event parameters).
package unnamed;

import android.os.Bundle;

public class BundlePreference {
    public Bundle get() {
        return null;
    }

    public void set(Bundle value) {
    }
}
