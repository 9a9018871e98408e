// Stand-in for the image-loading library's internals: the factory of network connectivity monitors; only its type is used.
package unnamed;

public interface ConnectivityMonitorFactory {
}
