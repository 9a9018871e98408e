package unnamed;

/**
 * Stores raw replies by request URL.
 */
public interface Cache {

    /** The stored reply, or null when there is none. */
    ErrorResponse get(String key);

    void put(String key, ErrorResponse response);
}
