// Stand-in for the Play services common library's internals: the connection-failed listener a service client is built with.
package unnamed;

public interface ConnectionFailedListener {
}
