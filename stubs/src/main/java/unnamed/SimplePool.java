// Stand-in for the image-loading library's internals: the fixed-size object pool.
package unnamed;

public class SimplePool<T> implements Pool<T> {
    public SimplePool(int maxPoolSize) {
    }

    @Override
    public T acquire() {
        return null;
    }

    @Override
    public boolean release(T instance) {
        return false;
    }
}
