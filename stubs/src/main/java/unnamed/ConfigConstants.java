// Stand-in for the analytics-measurement library's internals: the static holder of the scheduler and handler flags.
package unnamed;

public final class ConfigConstants {
    public static ConfigFlag<Boolean> USE_HANDLER_CALLBACKS;
    public static ConfigFlag<Boolean> TRACK_SESSION_STATS;
    public static ConfigFlag<Boolean> SHUTDOWN_WHEN_IDLE;
}
