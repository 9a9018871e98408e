// Stand-in for the Play services common library's internals: the parcelable connection info (a bundle and the features); the served play-services-basement keeps its constructor package-private.
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.Feature;

public class zzb {
    public zzb(Bundle bundle, Feature[] features) {
    }
}
