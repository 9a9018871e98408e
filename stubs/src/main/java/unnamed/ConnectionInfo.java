// Stand-in for the data-transport library's internals: the network connection info, with its network type and mobile subtype enums.
package unnamed;

public abstract class ConnectionInfo {
    public enum NetworkType {
    }

    public enum MobileSubtype {
    }
}
