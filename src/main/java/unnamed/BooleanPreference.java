package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final lm0 store;
    public final String key;
    public final boolean defaultValue;

    public boolean value;
    public boolean loaded;

    public BooleanPreference(lm0 store, String key, boolean defaultValue) {
        this.store = store;
        md.m(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The store is read only on the first call; later changes made elsewhere to this key are not
     * seen.
     */
    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = store.y().getBoolean(key, defaultValue);
        }
        return value;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public final void setValue(boolean v) {
        SharedPreferences.Editor edit = store.y().edit();
        edit.putBoolean(key, v);
        edit.apply();
        value = v;
    }
}
