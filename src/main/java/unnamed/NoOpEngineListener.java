package unnamed;

public class NoOpEngineListener implements ApiResponse.ErrorListener {

    /**
     * host is not kept; this listener holds no state and drops every error.
     */
    public NoOpEngineListener(ListenerHost host) {
    }

    @Override
    public void onError(ApiException e) {
        // Errors are ignored.
    }

}
