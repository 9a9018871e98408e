package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzn;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches conditional properties from the remote service into results. Whatever the outcome, it
 * then notifies the thread waiting on that reference.
 */
public final class GetConditionalPropertiesTask implements Runnable {
    @Override
    public final void run() {
        // Holding the results monitor is needed for notify in finally; without it, notify throws
        // IllegalMonitorStateException.
        synchronized (GetConditionalPropertiesTask.this.results) {
            // Only RemoteException is caught. Any other exception still reaches finally and
            // notifies, but leaves results unchanged.
            try {
                MeasurementInterface remoteService = GetConditionalPropertiesTask.this.service.remoteService;
                if (remoteService != null) {
                    // An empty or null appId selects the lookup by request; otherwise the lookup
                    // uses app id, origin and name.
                    if (TextUtils.isEmpty(GetConditionalPropertiesTask.this.appId)) {
                        GetConditionalPropertiesTask.this.results.set(remoteService.getConditionalProperties(GetConditionalPropertiesTask.this.origin, GetConditionalPropertiesTask.this.name, GetConditionalPropertiesTask.this.request));
                    } else {
                        GetConditionalPropertiesTask.this.results.set(remoteService.getConditionalPropertiesForPackage(GetConditionalPropertiesTask.this.appId, GetConditionalPropertiesTask.this.origin, GetConditionalPropertiesTask.this.name));
                    }
                    // Success is reported only after the result is stored.
                    GetConditionalPropertiesTask.this.service.onRemoteCallSucceeded();
                    return;
                }
                GetConditionalPropertiesTask.this.service.getLogger().error.logWithArgs("(legacy) Failed to get conditional properties; not connected to service", LogParent.wrapAppId(GetConditionalPropertiesTask.this.appId), GetConditionalPropertiesTask.this.origin, GetConditionalPropertiesTask.this.name);
                // Not connected: an empty list is stored so the waiter still gets a list.
                GetConditionalPropertiesTask.this.results.set(Collections.emptyList());
            } catch (RemoteException e) {
                GetConditionalPropertiesTask.this.service.getLogger().error.logWithArgs("(legacy) Failed to get conditional properties; remote exception", LogParent.wrapAppId(GetConditionalPropertiesTask.this.appId), GetConditionalPropertiesTask.this.origin, e);
                GetConditionalPropertiesTask.this.results.set(Collections.emptyList());
            } finally {
                // Wakes the caller waiting on the results monitor
                GetConditionalPropertiesTask.this.results.notify();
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
