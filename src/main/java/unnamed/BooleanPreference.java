/*
 * Caches one boolean SharedPreferences entry from store under a fixed key. getValue reads the
 * stored value on first use and then serves the cached field; setValue writes through with apply()
 * and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final MeasurementStore store;
    public final String key;
    public final boolean defaultValue;

    public boolean value;
    public boolean loaded;

    public BooleanPreference(MeasurementStore store, String key, boolean defaultValue) {
        this.store = store;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        // The store is read at most once; later calls return the cached field even if another
        // writer changes the stored value.
        if (!loaded) {
            loaded = true;
            value = store.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public final void setValue(boolean v) {
        SharedPreferences.Editor edit = store.getPreferences().edit();
        edit.putBoolean(key, v);
        edit.apply();
        // loaded is not set here, so if setValue comes before any getValue, the next getValue
        // rereads the stored value.
        value = v;
    }
}
