/*
 * A holder with final fields for one raw reply; a Network builds it and NetworkDispatcher hands it
 * to the parser and the cache.
 */
package unnamed;

import java.util.Map;

/**
 * The raw reply of the network: status code, body bytes and headers (header names match
 * case-insensitively).
 */
public class NetworkResponse {

    public final int statusCode;

    public final byte[] data;

    public final Map<String, String> headers;

    /**
     * Stores the array and the map as given.
     */
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
