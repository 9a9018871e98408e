/*
 * An LRU cache keyed by a value plus a width and height. Its key objects come from one static
 * pool: obtain reuses a pooled key or creates one, and the cache's eviction hook returns each
 * evicted key to the pool. Every pool access synchronizes on the pool object.
 */
package unnamed;

import java.util.Queue;

public class EntryCache<A, B> {
    public final LruCache<EntryKey<A>, B> cache;

    public EntryCache(long size) {
        cache = new LruCache<EntryKey<A>, B>(size) {
            @Override
            public void onItemEvicted(EntryKey<A> key, B item) {
                // Return the evicted key to the pool for reuse.
                synchronized (EntryKey.pool) {
                    EntryKey.pool.offer(key);
                }
            }
        };
    }

    public static final class EntryKey<A> {
        public static final Queue<EntryKey<?>> pool = Util.createQueue(0);

        public int width;
        public int height;
        public A key;

        /**
         * Takes a pooled key when one is available and overwrites all three fields, so a reused
         * key carries no earlier values; height comes before width in the parameter list.
         */
        public static <A> EntryKey<A> obtain(A key, int height, int width) {
            EntryKey<A> entry;
            synchronized (pool) {
                entry = (EntryKey<A>) pool.poll();
            }
            if (entry == null) {
                entry = new EntryKey<>();
            }
            entry.key = key;
            entry.height = height;
            entry.width = width;
            return entry;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof EntryKey)) {
                return false;
            }

            EntryKey<A> other = (EntryKey<A>) o;
            // key must be non-null on this side; two keys are equal only when both dimensions and
            // the wrapped keys match.
            return height == other.height && width == other.width && key.equals(other.key);
        }

        @Override
        public int hashCode() {
            // Combines width, height and key with multiplier 31; width 2, height 3 and a key
            // hashing to 5 give (2*31+3)*31+5 = 2020.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + key.hashCode();
            return result;
        }

    }
}
