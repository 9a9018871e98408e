// Stand-in for the analytics-measurement library's internals: the proxy base of a remote interface: it makes the request parcel and sends a transaction.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RemoteProxy implements IInterface {
    public RemoteProxy(IBinder remote, String descriptor) {
    }

    public Parcel obtainData() {
        return null;
    }

    public Parcel transactAndReadReply(int code, Parcel data) {
        return null;
    }

    public void transactAndDiscardReply(int code, Parcel data) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
