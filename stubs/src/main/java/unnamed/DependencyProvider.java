// Stand-in for the data-transport library's internals: the provider of an injected value.
package unnamed;

public interface DependencyProvider<T> {
    T get();
}
