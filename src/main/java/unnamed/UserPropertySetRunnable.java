/*
 * Sends one user property to the service's client, or a clear when clearValue is set, then runs
 * the service's afterDispatch step.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzkr;
import com.google.android.gms.measurement.internal.zzn;

public final class UserPropertySetRunnable implements Runnable {
    public final boolean clearValue;
    public final zzn appInfo;
    public final MeasurementService owner;
    public final zzkr value;
    public UserPropertySetRunnable(MeasurementService owner, boolean clearValue, zzkr value, zzn appInfo) {
        this.owner = owner;
        this.clearValue = clearValue;
        this.value = value;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        MeasurementService service = this.owner;
        MeasurementInterface client = service.client;
        // With no client the property is dropped after an error log, and afterDispatch is skipped.
        if (client == null) {
            service.getLogger().error.write("Discarding data. Failed to set user property");
            return;
        }
        // When clearValue is true, null is sent in place of the property.
        service.dispatch(client, this.clearValue ? null : this.value, this.appInfo);
        this.owner.afterDispatch();
    }
}
