// Stand-in for an unidentified library's internals: the connection handle that the renamed service holder keeps in a static slot.
package unnamed;

public class ConnectionHandle {
}
