// Stand-in for the analytics-measurement library's internals: the parcelable event sent with measurement calls, with its name.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzao extends AbstractSafeParcelable {
    /**
     * Null here; the library's CREATOR is a working creator.
     */
    public static final Creator<zzao> CREATOR = null;
    public String name;

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
