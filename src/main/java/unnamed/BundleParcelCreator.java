/*
 * Rebuilds a zzb from a SafeParcelable parcel: each field header is read in turn and routed by its
 * field id, so field 1 becomes the Bundle and field 2 becomes the Feature array.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.zzb;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator
    implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Feature[] featureArr = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id; for example, header 0x00040002
            // masks to 2 and is read as the Feature array.
            switch (65535 & header) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    featureArr = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                default:
                    // Fields with unknown ids are skipped, so any other field ids in the object do
                    // not stop the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }

        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field missing from the parcel leaves its value null in the result.
        return new zzb(bundle, featureArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzb[size];
    }
}
