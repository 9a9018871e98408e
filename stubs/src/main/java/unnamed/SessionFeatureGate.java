// Stand-in for the analytics-measurement library's internals: the static gate on resetting the session with the analytics data.
package unnamed;

public final class SessionFeatureGate {
    public static boolean isEnabled() {
        return false;
    }
}
