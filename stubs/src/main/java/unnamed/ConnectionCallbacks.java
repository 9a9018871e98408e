// Stand-in for the Play services common library's internals: the connected callback a service client is built with.
package unnamed;

public interface ConnectionCallbacks {
}
