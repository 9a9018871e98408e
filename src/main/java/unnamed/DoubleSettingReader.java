/*
 * Reads a double setting for the current app id, with a fallback to the flag's default, and
 * publishes it through a shared AtomicReference. All work runs under that reference's monitor, and
 * the finally block notifies a thread waiting on it, even if an exception escapes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class DoubleSettingReader implements Runnable {
    public final AtomicReference result;
    public final HostComponent host;


    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                AppConfig config = this.host.runtime.config;
                AppIdentity identity = this.host.getIdentity();
                // The identity is checked as ready before its appId is read.
                identity.checkReady();
                String appId = identity.appId;
                ConfigFlag flag = ConfigDefaults.DOUBLE_SETTING;
                if (config == null) {
                    // Throwing null raises a NullPointerException when no config exists; the
                    // finally block still notifies.
                    throw null;
                }
                double doubleValue;
                parse: {
                    if (appId != null) {
                        String value = config.source.getValue(appId, flag.flagName);
                        // Example: "0.5" resolves through flag.resolve(0.5). An empty value, a
                        // null appId or "abc" (which fails to parse) all fall through to the
                        // default below.
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                doubleValue = (Double) flag.resolve(Double.parseDouble(value));
                                break parse;
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                    // No usable override: fall back to the flag's default
                    doubleValue = (Double) flag.resolve(null);
                }
                this.result.set(doubleValue);
            } finally {
                this.result.notify();
            }
        }
    }

    public DoubleSettingReader(HostComponent host, AtomicReference result) {
        this.host = host;
        this.result = result;
    }
}
