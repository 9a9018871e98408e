// Stand-in for the data-transport library's internals: the creation context that a BackendFactory takes; the files use it as a type only.
package unnamed;

public class CreationContext {
}
