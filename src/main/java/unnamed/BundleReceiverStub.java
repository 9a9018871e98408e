/*
 * Binder stub for the IBundleReceiver interface that reads a Bundle from the transaction and
 * passes it to the subclass's onBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BaseBinder implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled, and any other code returns false.
        if (code != 1) {
            return false;
        }
        onBundle(ParcelHelper.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
    }
}
