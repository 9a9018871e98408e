/*
 * Wraps BaseMap and caches its hash code. Every mutator shown here clears the cache before
 * delegating, and hashCode recomputes it on demand.
 */
package unnamed;

public final class CachedHashMap<K, V> extends BaseMap<K, V> {
    /**
     * The current cached hash code. Only valid when it is not 0.
     */
    public int cachedHash;

    @Override
    public V replaceValueAt(int index, V value) {
        // Cleared first, because the value change alters the map's hash.
        this.cachedHash = 0;
        // Keys and values are interleaved; the value follows its key
        int valueIndex = (index << 1) + 1;
        Object[] keyValues = this.keyValues;
        Object old = keyValues[valueIndex];
        keyValues[valueIndex] = value;
        return (V) old;
    }

    @Override
    public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // 0 doubles as the "not computed" mark, so a map whose real hash is 0 recomputes on every
        // call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public void putAll(SimpleMap<? extends K, ? extends V> map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V put(K key, V value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
