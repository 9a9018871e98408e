// Stand-in for the analytics-measurement library's internals: the static gate on passing the app-data extension id with logged events.
package unnamed;

public final class AppDataFeatureGate {
    public static boolean isEnabled() {
        return false;
    }
}
