// Stand-in for the image-loading library's internals: the array-backed map whose entries CachedHashMap.putAll takes; only its type is used.
package unnamed;

public class SimpleMap<K, V> {
}
