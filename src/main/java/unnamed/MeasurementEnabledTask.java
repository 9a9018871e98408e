/*
 * Runnable that sends app info to the remote measurement service. With no bound service it logs an
 * error and stops. Otherwise it calls onAppReset and then tells the helper that the remote call
 * finished. A RemoteException is logged and the completion notice is skipped.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

public final class MeasurementEnabledTask
implements Runnable {
    public final zzn appInfo;
    public final MeasurementService measurementHelper;

    public MeasurementEnabledTask(MeasurementService measurementService, zzn appInfo) {
        this.measurementHelper = measurementService;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        MeasurementService measurementHelper = this.measurementHelper;
        MeasurementInterface remoteService = measurementHelper.remoteService;
        if (remoteService == null) {
            measurementHelper.logger().error.log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            remoteService.onAppReset(this.appInfo);
            // Runs only when onAppReset returned without throwing.
            this.measurementHelper.onRemoteCallCompleted();
            return;
        } catch (RemoteException e) {
            this.measurementHelper.logger().error.logWithValue("Failed to send measurementEnabled to the service", e);
            return;
        }
    }
}
