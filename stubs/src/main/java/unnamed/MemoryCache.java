// Stand-in for the image-loading library's internals: the memory cache of resources, implemented by ResourceLruCache.
package unnamed;

public interface MemoryCache {
    default <R> R get(Object key) {
        return null;
    }

    interface ResourceRemovedListener {
    }
}
