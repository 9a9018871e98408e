// Stand-in for the analytics-measurement library's internals: the measurement log: its levels (under the field names the files use), its process marker and client version, and its static formatters.
package unnamed;

public class LogParent {
    public MeasurementRuntime owner;
    public char processMarker;
    public long clientVersion;
    public LevelLogger error;
    public LevelLogger errorLog;
    public LevelLogger errorLogger;
    public LevelLogger warning;
    public LevelLogger warnLog;
    public LevelLogger warningLogger;
    public LevelLogger info;
    public LevelLogger infoLog;
    public LevelLogger infoLogger;
    public LevelLogger debug;
    public LevelLogger logger;

    public static String formatMessage(boolean withArgs, String message, Object arg1, Object arg2, Object arg3) {
        return null;
    }

    public static Object wrapAppId(String appId) {
        return null;
    }

    public void log(int level, String message) {
    }
}
