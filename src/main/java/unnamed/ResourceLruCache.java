package unnamed;

/**
 * An LRU cache for holding {@link Resource Resources}.
 */
public class ResourceLruCache extends LruCache implements MemoryCache {
    public MemoryCache.ResourceRemovedListener listener;

    /**
     * Constructor for the ResourceLruCache.
     *
     * @param size The maximum size of the cache, the units must match the units used in
     *             {@link #getSize(Object)}.
     */
    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void onItemEvicted(Object key, Object item) {
        Resource resource = (Resource) item;
        MemoryCache.ResourceRemovedListener listener = this.listener;
        if (listener != null && resource != null) {
            ((Engine) listener).resourceRecycler.recycle(resource);
        }
    }

    @Override
    public int getSize(Object item) {
        Resource resource = (Resource) item;
        return resource == null ? 1 : resource.getSize();
    }

    public Resource putResource(CacheKey key, Resource item) {
        return (Resource) super.put(key, item);
    }
}
