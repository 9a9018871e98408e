/*
 * Updates the preference store's current key on the app's runtime. A null name clears it through
 * setCurrentKey(key, null). Otherwise the store checks its thread and then sets currentKey under
 * its own lock.
 */
package unnamed;

public final class ServiceValueUpdater implements Runnable {
    public final long time;
    public final AppServiceHolder owner;
    public final String name;
    public final String key;
    public final String extra;

    @Override
    public final void run() {
        // The null-name path goes through setCurrentKey instead of the locked assignment below.
        if (this.name == null) {
            owner.component.runtime.getPreferenceStore().setCurrentKey(this.key, null);
        } else {
            PreferenceStore store = owner.component.runtime.getPreferenceStore();
            String key = this.key;
            store.assertThread();
            // The store object is the lock, so other code that synchronizes on it sees a
            // consistent currentKey.
            synchronized (store) {
                if (store.currentKey != null) {
                    store.currentKey.equals(key);
                }
                store.currentKey = key;
            }
        }
    }

    public ServiceValueUpdater(AppServiceHolder owner, String name, String key, String extra, long time) {
        this.owner = owner;
        this.name = name;
        this.key = key;
        this.extra = extra;
        this.time = time;
    }
}
