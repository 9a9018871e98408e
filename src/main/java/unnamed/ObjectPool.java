/*
 * get reuses a queued instance, or calls create when the queue is empty; release puts an instance
 * back into the queue.
 */
package unnamed;

import java.util.Queue;

/**
 * Pool of reusable objects that keeps at most {@link #DEFAULT_MAX_SIZE} of them.
 */
public abstract class ObjectPool<T extends Pools.Poolable> {
    private static final int DEFAULT_MAX_SIZE = 20;
    public final Queue<T> pool = Util.createQueue(DEFAULT_MAX_SIZE);

    public abstract T create();

    public T get() {
        T result = pool.poll();
        if (result == null) {
            result = create();
        }

        return result;
    }

    public void release(T object) {
        // Once twenty objects are queued, further released objects are discarded rather than
        // queued.
        if (pool.size() < DEFAULT_MAX_SIZE) {
            pool.offer(object);
        }
    }
}
