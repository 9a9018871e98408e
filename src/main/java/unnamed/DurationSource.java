/*
 * Exposes one duration, given in milliseconds, through a single getter.
 */
package unnamed;

public interface DurationSource {
    long getMillis();
}
