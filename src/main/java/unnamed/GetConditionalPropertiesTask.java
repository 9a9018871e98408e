/*
 * Fetches conditional user properties from a remote measurement service and hands them to a
 * waiting caller through a shared AtomicReference. Inside a lock on that reference, it runs the
 * per-package or the general query, stores the result, and notifies in finally, so the waiter
 * wakes even after the early return. If the service is disconnected or the call throws
 * RemoteException, it stores an empty list, so those failures still give the waiter a list.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzn;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class GetConditionalPropertiesTask implements Runnable {
    @Override
    public final void run() {
        // Holding the results monitor is required for the notify in finally; without it, notify
        // throws IllegalMonitorStateException.
        synchronized (this.results) {
            try {
                MeasurementInterface remoteService = this.service.remoteService;
                if (remoteService != null) {
                    // A null or empty appId selects the request-based query; any other value
                    // selects the per-package query.
                    if (TextUtils.isEmpty(this.appId)) {
                        this.results.set(remoteService.getConditionalProperties(this.origin, this.name, this.request));
                    } else {
                        this.results.set(remoteService.getConditionalPropertiesForPackage(this.appId, this.origin, this.name));
                    }
                    this.service.onRemoteCallSucceeded();
                    return;
                }
                this.service.getLogger().error.logWithArgs("(legacy) Failed to get conditional properties; not connected to service", LogParent.wrapAppId(this.appId), this.origin, this.name);
                this.results.set(Collections.emptyList());
            } catch (RemoteException e) {
                this.service.getLogger().error.logWithArgs("(legacy) Failed to get conditional properties; remote exception", LogParent.wrapAppId(this.appId), this.origin, e);
                this.results.set(Collections.emptyList());
            } finally {
                // Wakes the caller waiting on the results monitor
                this.results.notify();
            }
        }
    }

    public GetConditionalPropertiesTask(MeasurementService service, AtomicReference results, String appId, String origin, String name, zzn request) {
        this.service = service;
        this.results = results;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.request = request;
    }

    public final MeasurementService service;
    public final String origin;
    public final String name;
    public final String appId;
    public final AtomicReference results;
    public final zzn request;
}
