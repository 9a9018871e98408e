package unnamed;

/**
 * The response handed to an {@link HttpClient.HttpCallback} next to the body text. The callers
 * read nothing from it.
 */
public class HttpResponse {
    HttpResponse() {
    }
}
