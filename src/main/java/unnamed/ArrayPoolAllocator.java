/*
 * Supplies byte arrays of a requested size, reusing pooled buffers when a pool is present.
 */
package unnamed;

public final class ArrayPoolAllocator implements Allocators.ArrayAllocator {
    public final BitmapPool pool;
    public final ArrayPool arrayPool;

    public ArrayPoolAllocator(final BitmapPool pool, final ArrayPool arrayPool) {
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    public byte[] allocate(final int size) {
        // A null arrayPool means no reuse, so each call allocates a new array.
        return this.arrayPool == null ? new byte[size] : this.arrayPool.get(size, byte[].class);
    }
}
