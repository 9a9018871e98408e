// Stand-in for the analytics-measurement library's internals: one level of the measurement log (error, warning, info, debug), under the method names the files call.
package unnamed;

public class LevelLogger {
    public void log(String message, Object... args) {
    }

    public void logWithArg(String message, Object arg) {
    }

    public void logWithArgs(String message, Object... args) {
    }

    public void logWithValue(String message, Object value) {
    }

    public void write(String message) {
    }

    public void logMessage(String message) {
    }
}
