package unnamed;

/**
 * An LRU cache for holding {@link Resource Resources}.
 */
public class ResourceLruCache extends ar implements ol {
    public ol.a listener;

    /**
     * Constructor for the ResourceLruCache.
     *
     * @param size The maximum size of the cache, the units must match the units used in
     *             {@link #b(Object)}.
     */
    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void c(Object key, Object item) {
        Resource resource = (Resource) item;
        ol.a listener = this.listener;
        if (listener != null && resource != null) {
            ((ck) listener).e.a(resource);
        }
    }

    @Override
    public int b(Object item) {
        Resource resource = (Resource) item;
        return resource == null ? 1 : resource.getSize();
    }

    public Resource putResource(si key, Resource item) {
        return (Resource) super.d(key, item);
    }
}
