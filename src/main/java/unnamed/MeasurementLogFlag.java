/*
 * Reports whether a boolean flag for the log event and bundle behaviour is on; Flag reads it with
 * a default of true.
 */
package unnamed;

public final class MeasurementLogFlag implements ReadyCheck {
    public static final Flag<Boolean> logEventFlag = Flag.create(new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")), "measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isEnabled() {
        return logEventFlag.get().booleanValue();
    }
}
