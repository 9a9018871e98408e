/*
 * Reports a boolean flag registered under the measurement package name with a default of true;
 * enabled() reads its current value, and compiled() always answers true.
 */
package unnamed;

public final class FreeRideEngagementFlag implements FlagSource{
    public static final Flag<Boolean> freeRideFlag = Flag.create(new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")),
            "measurement.client.freeride_engagement_fix", true);

    @Override
    public final boolean enabled(){
        return freeRideFlag.get().booleanValue();
    }

    @Override
    public final boolean compiled(){
        return true;
    }
}
