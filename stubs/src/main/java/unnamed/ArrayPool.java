// Stand-in for the image-loading library's internals: the pool of primitive arrays that keys, rewinders and decoders borrow buffers from.
package unnamed;

public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
