// Stand-in for the analytics-measurement library's internals: whether the caller runs on the main thread.
package unnamed;

public final class ThreadUtils {
    public static boolean isMainThread() {
        // Always false here, whatever thread calls it.
        return false;
    }
}
