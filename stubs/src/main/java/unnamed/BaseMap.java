// Stand-in for the androidx collection library's internals: the array map (keys and values interleaved in keyValues) that CachedHashMap extends and the renamed parcel, transition and image-loader internals keep their caches in.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class BaseMap<K, V> extends AbstractMap<K, V> {
    public Object[] keyValues;

    public void putAll(SimpleMap<? extends K, ? extends V> map) {
    }

    public V removeAt(int index) {
        return null;
    }

    public V replaceValueAt(int index, V value) {
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return null;
    }
}
