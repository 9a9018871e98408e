// Stand-in for the analytics-measurement library's internals: one stored app data row, read field by field when an event is logged.
package unnamed;

import java.util.List;

/**
 * Every getter returns a fixed null, 0 or false, and no row data is held.
 */
public class AppInfo {
    public String getAppId() {
        return null;
    }

    public String getAppKey() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public long getVersionCode() {
        return 0;
    }

    public String getInstallSource() {
        return null;
    }

    public long getSdkVersion() {
        return 0;
    }

    public long getSignatureHash() {
        return 0;
    }

    public boolean isCollectionEnabled() {
        return false;
    }

    public String getInstanceId() {
        return null;
    }

    public long getLastUpdateTime() {
        return 0;
    }

    public boolean isTrackingAllowed() {
        return false;
    }

    public boolean isAdIdCollected() {
        return false;
    }

    public String getFirebaseId() {
        return null;
    }

    public Boolean getAnalyticsEnabled() {
        return null;
    }

    public long getModuleVersion() {
        return 0;
    }

    public List<String> getEventNames() {
        return null;
    }

    public String getExtraId() {
        return null;
    }
}
