// Stand-in for the analytics-measurement library's internals: the app identity component: the app id, read once it is ready.
package unnamed;

public class AppIdentity {
    public String appId;

    public void checkReady() {
    }

    public void ensureInitialized() {
    }
}
