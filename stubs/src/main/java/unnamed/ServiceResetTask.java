// Stand-in for the analytics-measurement library's internals: the runnable that tells the measurement service to reset the app's data.
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

public class ServiceResetTask implements Runnable {
    public ServiceResetTask(MeasurementService service, zzn appInfo) {
    }

    @Override
    public void run() {
    }
}
