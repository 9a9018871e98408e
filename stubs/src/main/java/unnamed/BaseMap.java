// Stand-in for the androidx collection library's internals: the array map that the renamed parcel and transition internals keep their caches in.
package unnamed;

public class BaseMap<K, V> {
    public V remove(Object key) {
        return null;
    }
}
