// Stand-in for the image-loading library's internals: the cache of the resource classes a model can be decoded to.
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ResourceClassCache {
    public AtomicReference<MultiClassKey> keyRef;
    public BaseMap<MultiClassKey, List<Class<?>>> resourceClasses;
}
