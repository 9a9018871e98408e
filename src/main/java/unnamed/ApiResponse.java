/*
 * Immutable outcome holder built only through success, which leaves error null, or through error,
 * which leaves result null.
 */
package unnamed;

/**
 * The parsed outcome of a request: a result, or the error that stopped it. Holds the two listener
 * forms that requests call on the main thread.
 */
public class ApiResponse<T> {

    /** Receives a successful result (a JSONObject or JSONArray for the JSON requests). */
    public interface Listener {
        /**
         * Typed as Object, so each listener casts the value to the type its request parses.
         */
        void onResponse(Object response);
    }

    /** Receives the error of a failed request. */
    public interface ErrorListener {
        void onError(ApiException error);
    }

    public final T result;

    public final ApiException error;

    private ApiResponse(T result, ApiException error) {
        this.result = result;
        this.error = error;
    }

    public static <T> ApiResponse<T> success(T result) {
        return new ApiResponse<T>(result, null);
    }

    public static <T> ApiResponse<T> error(ApiException error) {
        return new ApiResponse<T>(null, error);
    }

    /**
     * Judged by error alone, so success(null) still counts as a success.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
