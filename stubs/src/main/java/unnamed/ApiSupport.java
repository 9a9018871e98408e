// Stand-in for the analytics-measurement library's internals: the static gate on the default-event-parameters API.
package unnamed;

public final class ApiSupport {
    public static boolean isSupported() {
        return false;
    }
}
