/*
 * isEnabled returns a measurement flag created once when the class loads, with false as its last
 * argument.
 */
package unnamed;

@SuppressWarnings("ALL")
public final class SyntheticDataFlagProvider implements ReadyCheck {
    public static final Flag<Boolean> SYNTHETIC_DATA_FLAG = Flag.create(new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")), "measurement.collection.synthetic_data_mitigation", false);

    @Override
    public final boolean isEnabled() {
        return SYNTHETIC_DATA_FLAG.get();
    }
}
