/*
 * Carries one raw HTTP reply; the fields are final, but the header map and byte array are stored
 * as given, not copied.
 */
package unnamed;

import java.util.Map;

/**
 * What a RequestExecutor read from the connection: status code, headers and body.
 */
public class Response {

    public final int statusCode;

    /**
     * Each header name maps to exactly one value.
     */
    public final Map<String, String> headers;

    public final byte[] content;

    public Response(int statusCode, Map<String, String> headers, byte[] content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
    }
}
