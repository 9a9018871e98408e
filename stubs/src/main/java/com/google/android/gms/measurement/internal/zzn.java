// Stand-in for the analytics-measurement library's internals: the parcelable app info sent with measurement calls.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public class zzn extends AbstractSafeParcelable {
    public static final Creator<zzn> CREATOR = null;

    /**
     * All arguments are dropped and nothing is parcelled, unlike the library's class, which writes
     * them.
     */
    public zzn(String appId, String appKey, String appVersion, long versionCode, String installSource, long sdkVersion,
               long signatureHash, String value8, boolean collectionEnabled, boolean flag10, String instanceId,
               long lastUpdateTime, long value13, int value14, boolean trackingAllowed, boolean adIdCollected,
               boolean flag17, String firebaseId, Boolean analyticsEnabled, long moduleVersion,
               List<String> eventNames, String extraId) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
