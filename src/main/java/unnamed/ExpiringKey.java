/*
 * Immutable pair of a Holder key and an access time in milliseconds, used as a FileResolver
 * listener.
 */
package unnamed;

public class ExpiringKey implements FileResolver.Listener {

    public final long timeMillis;
    public final Holder key;

    public ExpiringKey(Holder id, long accessTimeMs) {
        timeMillis = accessTimeMs;
        key = id;
    }

    public interface Holder {}
}
