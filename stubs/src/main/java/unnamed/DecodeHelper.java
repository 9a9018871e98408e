// Stand-in for the image-loading library's internals: the state of one decode job that CachedResourceGenerator reads (model, classes, size, keys, registry).
package unnamed;

import java.util.List;

public class DecodeHelper<Transcode> {
    public Object model;
    public Class<?> resourceClass;
    public Class<?> transformedResourceClass;
    public EngineContext glideContext;
    public CacheKey signature;
    public int width;
    public int height;
    public DecodeOptions options;
    public Priority priority;

    public List<CacheKey> getSourceKeys() {
        return null;
    }

    public Transformation<?> getTransformation(Class<?> resourceClass) {
        return null;
    }

    public FileResolver getDiskCache() {
        return null;
    }

    /**
     * This stub is always false. The library asks its registry whether a load path exists from
     * this data class.
     */
    public boolean hasLoadPath(Class<?> dataClass) {
        return false;
    }

    public static class EngineContext {
        public Registry registry;
        public ArrayPool arrayPool;
    }
}
