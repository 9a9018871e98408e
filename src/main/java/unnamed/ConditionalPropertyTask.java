/*
 * Runnable that sends a conditional user property to the measurement service client, taking one of
 * three paths chosen by its flags, and then calls onDataSent. If no client is connected, it logs
 * an error and returns without calling onDataSent.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

public final class ConditionalPropertyTask implements Runnable {
    public final MeasurementService measurementService;
    public final boolean useBundle;
    public final boolean clearEvent;
    public final zzw event;
    public final zzn appInfo;
    public final zzw property;

    public ConditionalPropertyTask(MeasurementService measurementService, boolean useBundle, boolean clearEvent, zzw event, zzn appInfo, zzw property) {
        this.measurementService = measurementService;
        this.useBundle = useBundle;
        this.clearEvent = clearEvent;
        this.event = event;
        this.appInfo = appInfo;
        this.property = property;
    }

    @Override
    public final void run() {
        MeasurementInterface measurementClient = this.measurementService.client;
        if (measurementClient == null) {
            this.measurementService.logger().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        if (this.useBundle) {
            // When clearEvent is set, dispatch receives null in place of the event, so only
            // appInfo goes along.
            this.measurementService.dispatch(measurementClient, this.clearEvent ? null : this.event, this.appInfo);
        } else {
            try {
                // A null or empty b on property selects setConditionalProperty with appInfo; any
                // other value selects updateConditionalProperty with the event alone.
                if (TextUtils.isEmpty(this.property.b)) {
                    measurementClient.setConditionalProperty(this.event, this.appInfo);
                } else {
                    measurementClient.updateConditionalProperty(this.event);
                }
            } catch (RemoteException e) {
                // A RemoteException is logged and not rethrown, so onDataSent below still runs
                // after a failed send.
                this.measurementService.logger().error.logWithArg("Failed to send conditional user property to the service", e);
            }
        }
        // Reached on every path once a client exists, including after a RemoteException.
        this.measurementService.onDataSent();
    }
}
