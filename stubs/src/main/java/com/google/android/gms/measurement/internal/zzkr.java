// Stand-in for the analytics-measurement library's internals: the parcelable user property sent with measurement calls.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzkr extends AbstractSafeParcelable {
    /**
     * Null here; the library's CREATOR is a working creator.
     */
    public static final Creator<zzkr> CREATOR = null;

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
