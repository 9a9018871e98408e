/*
 * A worker thread that drains the shared blocking queue for as long as it runs. Each request
 * passes through the network, then its own parser, then an optional cache store, then delivery,
 * always in that order. Any failure ends in delivery.postError, so one bad request never stops the
 * loop.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Takes requests from the network queue, performs them, parses the reply, stores it when the
 * request may be cached, and posts the result or the error.
 */
public class NetworkDispatcher extends Thread {

    public final BlockingQueue<ApiRequest<?>> queue;

    public final Network network;

    public final Cache cache;

    public final ResponseDelivery delivery;

    public NetworkDispatcher(BlockingQueue<ApiRequest<?>> queue, Network network, Cache cache,
                             ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            ApiRequest<?> request;
            try {
                // Blocks until a request arrives. An interrupt is the only way out of the loop,
                // and it ends the thread.
                request = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                request.addMarker("network-queue-take");
                NetworkResponse networkResponse = network.performRequest(request);
                request.addMarker("network-http-complete");
                ApiResponse<?> response = request.parseNetworkResponse(networkResponse);
                // A reply is stored only when the request has shouldCache set and its parse
                // succeeded. The raw network reply is stored, keyed by URL, not the parsed one.
                if (request.shouldCache && response.isSuccess()) {
                    cache.put(request.url, networkResponse);
                }
                delivery.postResponse(request, response);
            } catch (ApiException e) {
                delivery.postError(request, e);
            } catch (RuntimeException e) {
                // Unchecked errors from the network, the parser or the cache are wrapped and
                // posted as errors, so the thread keeps taking requests.
                delivery.postError(request, new WrappedThrowable(e));
            }
        }
    }
}
