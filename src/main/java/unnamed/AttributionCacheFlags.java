/*
 * Exposes two measurement flags, an on/off switch for the attribution cache and its time-to-live,
 * both built once in the static block from a constant source bound to the measurement package and
 * read on each getter call.
 */
package unnamed;

public final class AttributionCacheFlags implements AttributionCacheConfig {
    public static final Flag<Boolean> CACHE_ENABLED;
    public static final Flag<Long> CACHE_TTL;

    static {
        ConstantSource source = new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement"));
        CACHE_ENABLED = Flag.ofBoolean(source, "measurement.sdk.attribution.cache", true);
        CACHE_TTL = Flag.ofLong(source, "measurement.sdk.attribution.cache.ttl", 604800000L);
    }

    @Override
    public final long getTtl() {
        return CACHE_TTL.get();
    }

    @Override
    public final boolean isCacheEnabled() {
        return CACHE_ENABLED.get();
    }
}
