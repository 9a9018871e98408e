// Stand-in for the analytics-measurement library's internals: the parcelable conditional user property sent with measurement calls; b is its origin.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzw extends AbstractSafeParcelable {
    /**
     * Null here; the library's CREATOR is a working creator.
     */
    public static final Creator<zzw> CREATOR = null;
    public String b;

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
