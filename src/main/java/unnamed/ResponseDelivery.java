package unnamed;

/**
 * Hands parsed responses and errors to the requests' listeners.
 */
public interface ResponseDelivery {

    void postResponse(Request2<?> request, ApiResponse<?> response);

    void postError(Request2<?> request, ApiException error);
}
