// Stand-in for the analytics-measurement library's internals: the initialization parameters the measurement is started with.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzae {
    public long c;
    public boolean d;
    public String e;
    public String f;
    public String g;
    public Bundle h;
}
