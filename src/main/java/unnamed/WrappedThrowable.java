/*
 * Wraps any Throwable as an ApiException by passing it to the superclass constructor.
 */
package unnamed;

public class WrappedThrowable extends ApiException {
    public WrappedThrowable(Throwable t) {
        super(t);
    }
}
