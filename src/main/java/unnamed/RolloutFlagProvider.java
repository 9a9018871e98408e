/*
 * isActive returns a flag created once when the class loads, with true as its last argument, and
 * isSupported reports true in every case.
 */
package unnamed;

@SuppressWarnings("ALL")
public final class RolloutFlagProvider implements BooleanFlagSource {
    public static final Flag<Boolean> ROLLOUT_FLAG;

    static {
        ROLLOUT_FLAG = Flag.create(new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")), "measurement.client.firebase_feature_rollout.v1.enable", true);
    }

    @Override
    public final boolean isActive() {
        return ROLLOUT_FLAG.get();
    }
    @Override
    public final boolean isSupported() {
        return true;
    }
}
