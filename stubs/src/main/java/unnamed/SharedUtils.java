// Stand-in for the analytics-measurement library's internals: the static holder whose value is null until the flags are set up.
package unnamed;

public final class SharedUtils {
    public static Object initialized;
}
