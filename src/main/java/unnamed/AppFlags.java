package unnamed;

/**
 * Process-wide switches; MasterActivity turns {@link #enabled} on when it is created.
 */
public class AppFlags {
    /**
     * Static, so it keeps its value for the life of the process.
     */
    public static boolean enabled;
}
