package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.zzb;

public final class BundleParcelCreator
    implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = md.b1(parcel);
        Feature[] featureArr = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header are the field id; unknown ids are skipped and not
            // read.
            switch (65535 & readInt) {
                case 1:
                    bundle = md.v(parcel, readInt);
                    break;
                case 2:
                    featureArr = md.C(parcel, readInt, Feature.CREATOR);
                    break;
                default:
                    md.W0(parcel, readInt);
                    break;
            }

        }

        md.L(parcel, end);
        // Field 1 is the bundle and field 2 the feature array; any field missing from the parcel
        // stays null.
        return new zzb(bundle, featureArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzb[size];
    }
}
