// Stand-in for the analytics-measurement library's internals: the measurement store of app data rows, read by app id.
package unnamed;

public class AppDataStore {
    public AppInfo getApp(String appId) {
        return null;
    }
}
