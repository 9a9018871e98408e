package unnamed;

/**
 * Single-method interface for reading a boolean flag value.
 */
public interface BooleanFlag {

    /**
     * Returns the value of the flag.
     */
    boolean get();
}
