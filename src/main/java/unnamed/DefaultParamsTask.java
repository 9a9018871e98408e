/*
 * Does nothing unless ApiSupport.isSupported() and the DEFAULT_EVENT_PARAMS flag are both true. It
 * merges the given bundle into the stored default parameters key by key, trims the result to the
 * configured maximum, saves it to prefs, and submits a DefaultParamsUploadTask carrying the event
 * host's app info on the event host. A null bundle only stores an empty bundle and submits
 * nothing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzn;

import java.util.TreeSet;

/**
 * Validates the given default event parameters, stores them and hands them to the event host.
 * A null bundle clears the stored parameters.
 */
public final class DefaultParamsTask implements Runnable {

    public DefaultParamsTask(HostComponent service, Bundle defaultParams) {
        this.service = service;
        this.defaultParams = defaultParams;
    }

    public final HostComponent service;
    public final Bundle defaultParams;

    @Override
    public final void run() {
        if (ApiSupport.isSupported()) {
            if (service.app.config.isEnabled(ConfigDefaults.DEFAULT_EVENT_PARAMS)) {
                if (defaultParams == null) {
                    service.prefs().defaultEventParams.set(new Bundle());
                } else {
                    // Merging starts from the stored bundle, so keys absent from defaultParams
                    // keep their stored values.
                    Bundle out = service.prefs().defaultEventParams.get();
                    for (String key : defaultParams.keySet()) {
                        Object value = defaultParams.get(key);
                        // A null value passes this type check and, if its name is valid, removes
                        // the key instead of setting it.
                        if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                            service.utils();
                            // Error 27 is reported only for reportable values, but the warning is
                            // logged for every rejected type.
                            if (MeasurementUtils.isReportableValue(value)) {
                                service.utils().reportError(27, null, null, 0);
                            }
                            service.log().warning.log("Invalid default event parameter type. Name, value", key, value);
                        } else if (MeasurementUtils.isInvalidName(key)) {
                            service.log().warning.log("Invalid default event parameter name. Name", key);
                        } else {
                            if (value == null) {
                                out.remove(key);
                            } else {
                                // Values that fail isValidValue are dropped here with no log from
                                // this method.
                                if (service.utils().isValidValue("param", key, 100, value)) {
                                    service.utils().putValue(out, key, value);
                                }
                            }
                        }
                    }
                    service.utils();
                    int limit = service.app.config.getMaxDefaultParams();
                    boolean trimmed = false;
                    // Example: with a limit of 2 and keys c, a, b, the sorted order is a, b, c; c
                    // is third, so it is removed and a and b stay. Looping over a TreeSet copy
                    // lets keys be removed from out during the loop.
                    if (out.size() > limit) {
                        int i = 0;
                        trimmed = true;
                        // Keep only the first keys in sorted order, up to the limit.
                        for (String key : new TreeSet<>(out.keySet())) {
                            i++;
                            if (i > limit) {
                                out.remove(key);
                            }
                        }
                    }
                    // Error 26 and the warning happen once per run, however many keys were
                    // removed.
                    if (trimmed) {
                        service.utils().reportError(26, null, null, 0);
                        service.log().warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    service.prefs().defaultEventParams.set(out);
                    MeasurementService eventHost = service.eventHost();
                    eventHost.ensureActive();
                    eventHost.ensureInitialized();
                    zzn appInfo = eventHost.getAppInfo(false);
                    eventHost.submit(new DefaultParamsUploadTask(eventHost, out, appInfo));
                }
            }
        }
    }
}
