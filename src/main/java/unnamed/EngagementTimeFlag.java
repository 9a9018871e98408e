package unnamed;

/**
 * Flag set whose engagement-time value comes from the shared measurement flag, while the set as a
 * whole reports enabled.
 */
public final class EngagementTimeFlag implements ExperimentFlag {

    /**
     * The "measurement.engagement_time_main_thread" flag, defaulting to true.
     */
    public static final Flag<Boolean> engagementTimeMainThread = Flag.define(new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")), "measurement.engagement_time_main_thread", true);

    /**
     * Returns the current value of the engagement time main thread flag.
     */
    @Override
    public final boolean isEngagementTimeEnabled() {
        return engagementTimeMainThread.get();
    }

    /**
     * @return always true
     */
    @Override
    public final boolean isEnabled() {
        // Always on, independent of the engagement-time flag value.
        return true;
    }
}
