/*
 * Asks the remote measurement interface for the conditional properties of one app id and origin,
 * turns the answer into a Bundle list with MeasurementUtils.toBundleList and returns it through
 * service.utils().returnBundleList. That return sits in finally, so a missing service or a
 * RemoteException only logs an error before the callback still runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

import java.util.ArrayList;

/**
 * Fetches the conditional properties from the remote service and always passes a list,
 * empty on failure, to the callback.
 */
public final class ConditionalPropertiesTask implements Runnable {
    public ConditionalPropertiesTask(MeasurementService service, String appId, String origin, zzn appInfo, BundleReceiver callback) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.appInfo = appInfo;
        this.callback = callback;
    }
    public final MeasurementService service;
    public final String appId;
    public final String origin;
    public final zzn appInfo;
    public final BundleReceiver callback;
    @Override
    public final void run() {

        ArrayList<Bundle> list = new ArrayList<>();

        try {
            // Read into a local once, so the null check and the call below use the same reference.
            MeasurementInterface remoteService = service.remoteService;
            if (remoteService == null) {
                service.log().error.log("Failed to get conditional properties; not connected to service", appId, origin);
            } else {
                list = MeasurementUtils.toBundleList(remoteService.getConditionalProperties(appId, origin, appInfo));

                // Reached only when the remote call and the conversion did not throw.
                service.onServiceUsed();
            }
        } catch (RemoteException e) {
            service.log().error.log("Failed to get conditional properties; remote exception", appId, origin, e);
        } finally {
            service.utils().returnBundleList(callback, list);
        }
    }
}
