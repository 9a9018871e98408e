/*
 * Reads one string preference from the store's SharedPreferences on first use and caches it.
 * setValue writes through and updates the cache. A stored null is cached too, because loaded
 * guards the read rather than the value.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceStringValue {
    public final String key;
    public final MeasurementStore settings;
    public boolean loaded;
    public String cachedValue;

    public PreferenceStringValue(MeasurementStore settings, String key) {
        this.settings = settings;
        Preconditions.checkNotNull(key);
        this.key = key;
    }

    public final String getValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = settings.getPreferences().getString(key, null);
        }

        return cachedValue;
    }

    public final void setValue(String value) {
        // An unchanged value is not written again unless the config flag forces it.
        if (settings.owner.config.isEnabled(ConfigDefaults.WRITE_UNCHANGED_VALUES) || !ValueUtils.valuesEqual(value, getValue())) {
            SharedPreferences.Editor editor = settings.getPreferences().edit();
            editor.putString(key, value);
            editor.apply();
            this.cachedValue = value;
        }
    }
}
