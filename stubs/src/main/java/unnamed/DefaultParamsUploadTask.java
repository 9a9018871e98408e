// Stand-in for the analytics-measurement library's internals: the runnable that hands the stored default event parameters to the service.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzn;

public class DefaultParamsUploadTask implements Runnable {
    public DefaultParamsUploadTask(MeasurementService service, Bundle params, zzn appInfo) {
    }

    @Override
    public void run() {
    }
}
