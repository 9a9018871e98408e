/*
 * Lookup interface keyed by request URL, used by CacheDispatcher before any network call.
 */
package unnamed;

/**
 * Stores raw replies by request URL.
 */
public interface Cache {

    /** The stored reply, or null when there is none. */
    NetworkResponse get(String key);

    void put(String key, NetworkResponse response);
}
