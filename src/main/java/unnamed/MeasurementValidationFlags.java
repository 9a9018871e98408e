/*
 * Exposes one boolean measurement flag through isValidationEnabled, built once in the static block
 * from a constant source bound to the measurement package with false as its given value.
 */
package unnamed;

public final class MeasurementValidationFlags implements ValidationConfig {
    public static final Flag<Boolean> VALIDATE_PARAMS;

    static {
        VALIDATE_PARAMS = Flag.ofBoolean(new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")), "measurement.validation.internal_limits_internal_event_params", false);
    }

    @Override
    public final boolean isValidationEnabled() {
        return VALIDATE_PARAMS.get();
    }
}
