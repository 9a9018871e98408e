// Stand-in for the analytics-measurement library's internals: the measurement configuration: flag checks, the main-process answer, and the sources of per-app config values.
package unnamed;

public class AppConfig {
    public Boolean mainProcess;
    public MeasurementRuntime owner;
    public ConfigSource source;
    public ConfigSource remoteConfig;

    public LogParent getLogger() {
        return null;
    }

    public void checkVersion() {
    }

    public boolean isEnabled(ConfigFlag<Boolean> flag) {
        return false;
    }

    public boolean isEnabledFor(String appId, ConfigFlag<Boolean> flag) {
        return false;
    }

    public boolean isDisabled() {
        return false;
    }

    public int getMaxDefaultParams() {
        return 0;
    }
}
