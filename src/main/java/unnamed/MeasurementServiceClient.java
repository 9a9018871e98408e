/*
 * Binds to the measurement service through the shared ServiceClient machinery, supplying only the
 * service-specific values: the descriptor, the start action, the minimum version and how to wrap
 * the binder. Both listeners are required and are checked for null before the superclass
 * constructor runs.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Connects to the AppMeasurement service.
 */
public final class MeasurementServiceClient extends ServiceClient {
    public MeasurementServiceClient(Context context, Looper looper, ConnectionCallbacks connectedListener,
                             ConnectionFailedListener connectionFailedListener) {
        super(context, looper, ClientSupervisor.getInstance(context), ClientOptions.DEFAULT_OPTIONS,
                93, Preconditions.checkNotNull(connectedListener),
                Preconditions.checkNotNull(connectionFailedListener), null);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        // A null binder yields null rather than a proxy.
        if (service == null) {
            return null;
        }
        IInterface iInterface =
                service.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // When the binder lives in this process its local interface is used directly; otherwise
        // calls go through a MeasurementServiceProxy built over the binder.
        return iInterface instanceof MeasurementInterface
                ? (MeasurementInterface) iInterface
                : new MeasurementServiceProxy(service);
    }
}
