/*
 * Exposes one boolean setting, backed by a constant-source flag keyed by a measurement property
 * name, through the DeeplinkFlags interface.
 */
package unnamed;

public final class DeeplinkFlagProvider implements DeeplinkFlags {
    public static final Flag<Boolean> deeplinkFlag = Flag.ofBoolean(
            new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")),
            "measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override
    public final boolean isDeeplinkFromBowEnabled() {
        // Calls get() on the flag each time instead of caching its value.
        return deeplinkFlag.get().booleanValue();
    }
}
