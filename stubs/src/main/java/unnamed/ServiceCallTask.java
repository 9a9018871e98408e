// Stand-in for the analytics-measurement library's internals: the runnable that asks the measurement service for conditional properties.
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

public class ServiceCallTask implements Runnable {
    public ServiceCallTask(MeasurementService service, String appId, String origin, zzn appInfo, BundleReceiver callback) {
    }

    @Override
    public void run() {
    }
}
