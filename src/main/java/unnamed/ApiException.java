package unnamed;

public class ApiException extends Exception {
    public final ErrorResponse error;

    public ApiException() {
        this.error = null;
    }

    public ApiException(Throwable cause) {
        super(cause);
        this.error = null;
    }

    public ApiException(ErrorResponse error) {
        this.error = error;
    }
}
