// Stand-in for the analytics-measurement library's internals: the Binder stub base that unpacks an incoming transaction in dispatchTransaction.
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinder extends Binder {
    public BaseBinder(String descriptor) {
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
