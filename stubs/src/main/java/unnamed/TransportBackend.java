// Stand-in for the data-transport library's internals: the transport backend that a BackendFactory makes; the files use it as a type only.
package unnamed;

public interface TransportBackend {
}
