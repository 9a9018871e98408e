// Stand-in for the analytics-measurement library's internals: the local measurement service's helper: the service callback and its log.
package unnamed;

public class ServiceReference {
    public Object callback;

    public LogParent getLogger() {
        return null;
    }
}
