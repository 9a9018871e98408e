// Stand-in for the analytics-measurement library's internals: the deep-link flags interface that DeeplinkFlagProvider implements.
package unnamed;

public interface DeeplinkFlags {
    boolean isDeeplinkFromBowEnabled();
}
