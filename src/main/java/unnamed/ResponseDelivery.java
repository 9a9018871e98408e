/*
 * Separates producing a request's outcome from reporting it, with one call for success and one for
 * failure.
 */
package unnamed;

/**
 * Hands parsed responses and errors to the requests' listeners.
 */
public interface ResponseDelivery {

    void postResponse(ApiRequest<?> request, ApiResponse<?> response);

    void postError(ApiRequest<?> request, ApiException error);
}
