// Stand-in for the analytics-measurement library's internals: the service whose delayed upload DelayedUploadTask starts.
package unnamed;

public class ServiceHost {
    public void checkState() {
    }

    public LogParent getLogger() {
        return null;
    }
}
