// Stand-in for the analytics-measurement library's internals: the initialization parameters the measurement is started with.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzae {
    public long firstOpenTime;
    public boolean dataCollectionEnabled;
    public String packageName;
    public String appVersion;
    public String appId;
    public Bundle extras;
}
