// Stand-in for the analytics-measurement library's internals: the static holder of the measurement config flags and of the list of all of them.
package unnamed;

import java.util.List;

public final class ConfigDefaults {
    public static List<ConfigFlag<?>> flags;
    public static ConfigFlag<Boolean> DEFAULT_EVENT_PARAMS;
    public static ConfigFlag<Double> DOUBLE_SETTING;
    public static ConfigFlag<String> CAPTURED_CONFIG;
    public static ConfigFlag<Boolean> WRITE_UNCHANGED_VALUES;
    public static ConfigFlag<Boolean> sessionResetFlag;
    public static ConfigFlag<Boolean> appDataExtensionFlag;
}
