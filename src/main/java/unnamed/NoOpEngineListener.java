package unnamed;

public class NoOpEngineListener implements ApiResponse.ErrorListener {

    /**
     * dialog is not kept; this listener holds no state and drops every error.
     */
    public NoOpEngineListener(UpdateDialog dialog) {
    }

    @Override
    public void onError(ApiException e) {
        // Errors are ignored.
    }

}
