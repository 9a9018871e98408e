// Stand-in for the analytics-measurement library's internals: the parcel helpers that the measurement service's binder stub and proxy read and write arguments with.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }

    public static boolean readBoolean(Parcel parcel) {
        return false;
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
    }
}
