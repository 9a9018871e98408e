/*
 * Fetches the app instance id from the measurement client and always reports it to the callback.
 * When an id comes back it is stored in the identity store and the preferences, and the service
 * state is refreshed. The callback runs in the finally block, so it gets null when the client is
 * missing or the remote call fails.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

public final class AppInstanceIdFetcher implements Runnable {
    public final BundleReceiver callback;
    public final zzn appInfo;
    public final MeasurementService service;

    @Override
    public final void run() {
        String appInstanceId = null;
        try {
            MeasurementInterface client = service.client;
            // The early return still passes through the finally block, so the callback receives
            // null here.
            if (client == null) {
                this.service.getLog().error.log("Failed to get app instance id");
                return;
            }
            appInstanceId = client.getInstanceId(this.appInfo);
            // A null id is not stored, but refreshState below still runs.
            if (appInstanceId != null) {
                this.service.getIdentityStore().appInstanceId.set(appInstanceId);
                this.service.getPrefs().appInstanceIdPref.setValue(appInstanceId);
            }
            this.service.refreshState();
        } catch (RemoteException e) {
            // If getInstanceId threw, appInstanceId was never assigned and stays null for the
            // callback.
            this.service.getLog().error.logWithArg("Failed to get app instance id", e);
        } finally {
            this.service.getUtils().sendString(this.callback, appInstanceId);
        }
    }

    public AppInstanceIdFetcher(MeasurementService measurementService, zzn appInfo, BundleReceiver resultCallback) {
        this.service = measurementService;
        this.appInfo = appInfo;
        this.callback = resultCallback;
    }
}
