// Stand-in for the analytics-measurement library's internals: the runnable that asks the measurement service for a value after a reset.
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceQueryTask implements Runnable {
    public ServiceQueryTask(MeasurementService service, AtomicReference result, zzn appInfo) {
    }

    @Override
    public void run() {
    }
}
