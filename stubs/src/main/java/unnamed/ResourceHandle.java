// Stand-in for the image-loading library's internals: the engine's handle on a resource in use, with its release listener.
package unnamed;

public class ResourceHandle<Z> {
    public boolean isCacheable;
    public Resource<Z> resource;

    /**
     * Stores no argument, so resource stays null and isCacheable stays false; the image-loading
     * library's engine resource keeps them.
     */
    public ResourceHandle(Resource<Z> resource, boolean isCacheable, boolean isRecyclable, CacheKey key, ReleaseListener listener) {
    }

    public interface ReleaseListener {
        void onResourceReleased(CacheKey key, ResourceHandle<?> resource);
    }
}
