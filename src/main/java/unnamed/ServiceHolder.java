/*
 * Shared static slots for one ServiceHolder instance and one connection handle.
 */
package unnamed;

public class ServiceHolder {
    public static ServiceHolder instance;
    public static ConnectionHandle connection;
}
