// Stand-in for the analytics-measurement library's internals: the static gate on running a Job through the scheduler instead of inline.
package unnamed;

public final class WorkerConfig {
    public static boolean isEnabled() {
        return false;
    }
}
