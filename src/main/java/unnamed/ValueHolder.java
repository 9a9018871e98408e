package unnamed;

/**
 * Provides a value of type {@code T}.
 */
public interface ValueHolder<T> {

    /**
     * Returns the value.
     *
     * @return the value
     */
    T getValue();
}
