// Stand-in for the analytics-measurement library's internals: the dynamite-loaded measurement service; a is its runtime.
package com.google.android.gms.measurement.internal;

import unnamed.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
