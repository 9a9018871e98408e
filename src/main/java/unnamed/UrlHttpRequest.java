/*
 * Fixes the HttpRequest method to POST for whatever URL it is given.
 */
package unnamed;

/**
 * A POST to a URL; its {@link #params} become the form body.
 */
public class UrlHttpRequest extends HttpRequest {
    public UrlHttpRequest(String url) {
        super("POST", url);
    }
}
