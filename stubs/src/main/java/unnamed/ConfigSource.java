// Stand-in for the analytics-measurement library's internals: a source of per-app config values, read by app id and key.
package unnamed;

public interface ConfigSource {
    String getValue(String appId, String key);
}
