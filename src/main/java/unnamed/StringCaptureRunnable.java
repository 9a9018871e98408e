/*
 * Resolves one configuration string for the app's id and publishes it through a shared
 * AtomicReference, then notifies the thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StringCaptureRunnable implements Runnable {
    public final AtomicReference result;
    public final HostComponent owner;
    public StringCaptureRunnable(HostComponent owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The set and the notify both happen while holding the reference's monitor, which notify
        // requires.
        synchronized (this.result) {
            try {
                AppConfig config = owner.host.config;
                AppIdentity session = owner.session();
                session.ensureInitialized();
                String appId = session.appId;
                ConfigFlag flag = ConfigDefaults.CAPTURED_CONFIG;
                // Without an app id the flag falls back to its default value.
                this.result.set((String) flag.resolve(appId != null ? config.remoteConfig.getValue(appId, flag.flagName) : null));
            } finally {
                // Notifying in finally wakes the waiter even when resolution throws before a new
                // value is set.
                this.result.notify();
            }
        }
    }
}
