package unnamed;

/**
 * A request for {@link HttpClient}: where it goes, how long to wait, and the parameters it sends.
 */
public abstract class HttpRequest {
    final String method;
    final String url;

    /** Connect and read timeout in milliseconds; 0 means the client's default. */
    public int timeout;

    /** The parameters sent as the request body; may stay null. */
    public RequestParams params;

    HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
