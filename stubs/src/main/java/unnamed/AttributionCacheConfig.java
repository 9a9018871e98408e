// Stand-in for the analytics-measurement library's internals: the attribution cache flags interface that AttributionCacheFlags implements.
package unnamed;

public interface AttributionCacheConfig {
    long getTtl();

    boolean isCacheEnabled();
}
