// Stand-in for the image-loading library's internals: the per-array-type adapter of the array pool, implemented by IntegerArrayPool.
package unnamed;

public interface ArrayPoolStrategy<T> {
    int getElementLength(T array);

    T newArray(int length);

    int getElementSizeBytes();

    String getPoolName();
}
