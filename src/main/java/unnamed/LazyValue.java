package unnamed;

import java.io.Serializable;

/**
 * Holds a value computed once on first request, using double-checked locking on a volatile field.
 */
public final class LazyValue<T> implements ValueHolder<T>, Serializable {

    public Initializer<? extends T> initializer;
    public volatile Object value= Uninitialized.VALUE;
    public final Object lock;

    /**
     * Create a new instance of the deferred object. The instance itself is used as the lock.
     */
    public LazyValue(Initializer initializer, Object obj, int i2) {
        this.initializer = initializer;
        // The lock is this instance, so outside code synchronizing on it contends with
        // initialization.
        lock = this;
    }

    /**
     * Returns the string form of the value if it was already initialized, or else a message
     * saying that it was not.
     */
    @Override public String toString() {
        // Checks the sentinel first, so printing never triggers initialization.
        return (value != Uninitialized.VALUE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Gets the lazily initialized value of the current {@link LazyValue} instance if it was already
     * initialized, or else calls the initializer for the first time and stores its value for future
     * requests.
     *
     * @see ValueHolder#getValue()
     */
    @Override public T getValue() {
        T current=(T)value;
        // Fast path: the volatile read returns a finished value without taking the lock.
        if(current!= Uninitialized.VALUE) {
            return current;
        } else {
            synchronized (lock) {
                Object object= value;
                // Re-checked under the lock because another thread may have initialized while this
                // one waited.
                if(object== Uninitialized.VALUE) {
                    Initializer<? extends T> initializer = this.initializer;
                    if(initializer==null) {
                        Errors.throwUninitialized();
                        throw null;
                    }
                    object = initializer.initialize();
                    value = object;
                    // Cleared after use so the initializer can be garbage collected.
                    this.initializer = null;
                }
                return (T)object;
            }
        }
    }

}
