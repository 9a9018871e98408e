/*
 * Acts as a ReadyCheck that answers with a measurement flag defined under the measurement package
 * name, with a default of false.
 */
package unnamed;

public final class UpdateWithAnalyticsFixFlag implements ReadyCheck {

    public static final Flag<Boolean> updateWithAnalyticsFixFlag = Flag.define(
            new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")),
            "measurement.collection.service.update_with_analytics_fix",
            false
    );

    /**
     * Returns the current value of the update_with_analytics_fix flag.
     */
    @Override
    public final boolean isEnabled() {
        return updateWithAnalyticsFixFlag.get();
    }
}
