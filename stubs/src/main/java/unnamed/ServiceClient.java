// Stand-in for the Play services common library's internals: the base of a client of a Play services service: how to start and bind it, and how its binder is wrapped.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class ServiceClient {
    public ServiceClient(Context context, Looper looper, ClientSupervisor supervisor, ClientOptions options, int serviceId,
                         ConnectionCallbacks callbacks, ConnectionFailedListener failedListener, String clientName) {
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder service);
}
