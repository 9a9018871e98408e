// Stand-in for the kotlin standard library's internals: the initializer function that the renamed lazy value calls once.
package unnamed;

public interface Initializer<T> {
    T initialize();
}
