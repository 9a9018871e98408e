// Stand-in for the image-loading library's internals: the object pool interface.
package unnamed;

public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
