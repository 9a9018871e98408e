/*
 * Sends one measurement event to the owner's bound service for encoding, and always delivers the
 * outcome to the callback from the finally block. With no service connection, or on a
 * RemoteException, the failure is logged and the callback receives null. On success the owner is
 * flushed and the callback gets the encoded bytes.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzao;

public final class SendEventToServiceTask implements Runnable {
    public final zzao event;
    public final MeasurementService owner;
    public final BundleReceiver callback;
    public final String packageName;

    @Override
    public final void run() {
        byte[] logEventAndBundleResult = null;
        try {
            MeasurementInterface service = this.owner.service;
            // No service connection available.
            if (service == null) {
                this.owner.getLogger().warnLog.log("Discarding data. Failed to send event to service to bundle");
                return;
            }

            logEventAndBundleResult = service.encodeEvent(this.event, this.packageName);
            // flush runs only after encodeEvent returns, so a failed send skips it.
            this.owner.flush();
        } catch (RemoteException e) {
            this.owner.getLogger().warnLog.log("Failed to send event to the service to bundle", e);
        } finally {
            // Deliver the result, or null on failure, to the callback.
            this.owner.getCallbacks().deliver(this.callback, logEventAndBundleResult);
        }
    }

    public SendEventToServiceTask(MeasurementService owner, zzao event, String packageName, BundleReceiver callback) {
        this.owner = owner;
        this.event = event;
        this.packageName = packageName;
        this.callback = callback;
    }
}
