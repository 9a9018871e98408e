// Stand-in for the data-transport library's internals: the obfuscated provider of a value.
package unnamed;

public interface xc1<T> {
    T get();
}
