// Stand-in for the analytics-measurement library's internals: the measurement runtime that every component holds (under the field names host, app, runtime, owner, appComponents): its context, config and clock, and the components read from it.
package unnamed;

import android.content.Context;

public class MeasurementRuntime {
    public Context context;
    public AppConfig config;
    public AppConfig settings;
    public ConfigHolder clock;

    public boolean isEnabled() {
        return false;
    }

    public LogParent logger() {
        return null;
    }

    public PersistedConfig getPersistedConfig() {
        return null;
    }

    public PreferenceStore getPreferenceStore() {
        return null;
    }

    public MeasurementService getMeasurementService() {
        return null;
    }
}
