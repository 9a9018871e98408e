// Stand-in for the analytics-measurement library's internals: the measurement preferences: the shared preferences and the stored values read and reset through it.
package unnamed;

import android.content.SharedPreferences;

public class MeasurementStore {
    public MeasurementRuntime app;
    public MeasurementRuntime owner;
    public PreferenceStringValue appId;
    public PreferenceStringValue appInstanceIdPref;
    public PreferenceStringValue firstOpen;
    public PreferenceStringValue lastPrefs;
    public LongPreference lastReset;
    public LongPreference lastSession;
    public LongPreference installTime;
    public LongPreference minSessionDuration;
    public BooleanPreference flag;
    public BundlePreference defaultEventParams;

    public void initialize() {
    }

    public void verifyWorkerThread() {
    }

    public SharedPreferences getPreferences() {
        return null;
    }

    public MeasurementStore prefs() {
        return null;
    }

    public MeasurementUtils getUtils() {
        return null;
    }

    public void setEnabled(boolean enabled) {
    }
}
