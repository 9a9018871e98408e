package unnamed;

/**
 * Interface for a concrete resource.
 *
 * @param <Z> The type of data returned by get().
 */
public interface Resource<Z> {
    Class<Z> getResourceClass();
    Z get();
    /**
     * ResourceLruCache uses this as the entry's weight against its size limit.
     */
    int getSize();
    void recycle();
}
