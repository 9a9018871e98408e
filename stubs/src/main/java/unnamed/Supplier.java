// Stand-in for the analytics-measurement library's internals: a supplier of a value.
package unnamed;

public interface Supplier<T> {
    T get();
}
