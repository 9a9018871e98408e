package unnamed;

import android.os.Handler;

/**
 * Delivers responses and errors on the handler's thread (the main thread for RequestQueue), then
 * finishes the request.
 */
public class HandlerResponseDelivery implements ResponseDelivery {

    public final Handler handler;

    public HandlerResponseDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void postResponse(ApiRequest<?> request, ApiResponse<?> response) {
        request.addMarker("post-response");
        handler.post(new DeliveryRunnable(request, response));
    }

    @Override
    public void postError(ApiRequest<?> request, ApiException error) {
        request.addMarker("post-error");
        handler.post(new DeliveryRunnable(request, ApiResponse.error(error)));
    }

    public static class DeliveryRunnable implements Runnable {

        public final ApiRequest request;

        public final ApiResponse response;

        public DeliveryRunnable(ApiRequest request, ApiResponse response) {
            this.request = request;
            this.response = response;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            if (response.isSuccess()) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(response.error);
            }
            request.finish("done");
        }
    }
}
