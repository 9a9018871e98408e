/*
 * Starts a measurement service call on behalf of the dynamite service. run must execute on the
 * measurement worker thread. It ensures the service is initialized, builds the app info with the
 * false flag, and queues a ServiceCallTask carrying the app id, origin and result callback.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzn;

public final class MeasurementUploadTask implements Runnable {
    public final String origin;
    public final AppMeasurementDynamiteService service;
    public final BundleReceiver callback;
    public final String appId;

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.runtime.getMeasurementService();
        BundleReceiver resultCallback = this.callback;
        String appId = this.appId;
        String origin = this.origin;
        // The thread check runs before initialization and before the app info is built.
        measurementService.checkWorkerThread();
        measurementService.ensureInitialized();
        zzn appInfo = measurementService.buildAppInfo(false);
        measurementService.runOnService(new ServiceCallTask(measurementService, appId, origin, appInfo, resultCallback));
    }

    public MeasurementUploadTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver resultCallback, String appId, String origin) {
        this.service = appMeasurementDynamiteService;
        this.callback = resultCallback;
        this.appId = appId;
        this.origin = origin;
    }
}
