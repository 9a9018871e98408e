// Stand-in for the analytics-measurement library's internals: the factory of memoizing suppliers.
package unnamed;

public final class Suppliers {
    public static <T> Supplier<T> memoize(Supplier<T> supplier) {
        // Always returns null here, where the library's factory returns a supplier that caches the
        // first value it gets.
        return null;
    }
}
