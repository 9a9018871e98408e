// Stand-in for the analytics-measurement library's internals: the dynamite-loaded measurement service and its runtime.
package com.google.android.gms.measurement.internal;

import unnamed.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime runtime;
}
