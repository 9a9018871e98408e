/*
 * Mutable holder for the image engine's parts and settings. Its defaults are four threads, a
 * maximum width of 700 and height of 128, an empty transition-options map, and a request-options
 * factory with no overrides.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class EngineConfig {
    public Engine engine;
    public BitmapPool bitmapPool;
    public ArrayPool arrayPool;
    public MemoryCache memoryCache;
    public TaskExecutor sourceExecutor;
    public TaskExecutor diskCacheExecutor;
    public FileResolver.Factory diskCacheFactory;
    public MemorySizeCalculator memorySizeCalculator;
    public ConnectivityMonitorFactory connectivityMonitorFactory;
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    public TaskExecutor animationExecutor;
    public List<ResultHandler<Object>> requestListeners;
    /**
     * The field is final, so callers add entries to this map instead of replacing it.
     */
    public final Map<Class<?>, RequestBuilder<?, ?>> transitionOptions = new BaseMap<>();
    public int threadCount = 4;
    public ImageLoader.RequestOptionsFactory requestOptionsFactory = new ImageLoader.RequestOptionsFactory() {};
    public int maxWidth = 700;
    public int maxHeight = 128;
}
