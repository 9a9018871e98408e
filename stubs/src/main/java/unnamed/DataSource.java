// Stand-in for the image-loading library's internals: where loaded data came from.
package unnamed;

/**
 * This stub has only two constants. The library's enum also has REMOTE, DATA_DISK_CACHE and
 * MEMORY_CACHE.
 */
public enum DataSource {
    LOCAL,
    RESOURCE_DISK_CACHE
}
