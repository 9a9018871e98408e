// Stand-in for the analytics-measurement library's internals: the null-safe comparison of two values.
package unnamed;

public final class ValueUtils {
    public static boolean valuesEqual(Object a, Object b) {
        // Always false here, even for two nulls, unlike the library's comparison.
        return false;
    }
}
