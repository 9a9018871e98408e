/*
 * Checked exception that may carry the NetworkResponse behind a failure; the no-argument and cause
 * constructors leave networkResponse null.
 */
package unnamed;

public class ApiException extends Exception {
    public final NetworkResponse networkResponse;

    public ApiException() {
        this.networkResponse = null;
    }

    public ApiException(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }

    public ApiException(NetworkResponse networkResponse) {
        this.networkResponse = networkResponse;
    }
}
