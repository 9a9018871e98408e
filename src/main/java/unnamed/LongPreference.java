/*
 * Caches one long value stored in SharedPreferences under a fixed key. It reads the value lazily
 * on first access and writes it through on every set.
 */
package unnamed;

import android.content.SharedPreferences;

public final class LongPreference {
    public boolean initialized;
    public final long defaultValue;
    public final String key;
    public final MeasurementStore preferences;
    public long value;

    public LongPreference(MeasurementStore preferenceHost, String key, long defaultValue) {
        this.preferences = preferenceHost;
        Preconditions.checkNotNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.initialized) {
            this.initialized = true;
            this.value = this.preferences.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    /**
     * Writes asynchronously with apply and updates the cache at once. initialized is left
     * unchanged, so a first getValue afterwards still reads the store.
     */
    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        this.value = value;
    }
}
