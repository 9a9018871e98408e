// Stand-in for the analytics-measurement library's internals: the name of the running process.
package unnamed;

public final class ProcessUtils {
    public static String getProcessName() {
        return null;
    }
}
