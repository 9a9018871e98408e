package unnamed;

/**
 * Performs a request and returns its raw reply.
 */
public interface Network {

    ErrorResponse performRequest(Request2<?> request) throws ApiException;
}
