/*
 * Worker thread between RequestQueue's cache queue and network queue. Each request it takes is
 * looked up by URL: a miss is passed on, a hit is parsed on this thread and posted through
 * delivery, and an unchecked failure is posted as an error so the loop keeps running.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Takes requests from the cache queue: a cached reply is parsed and delivered, anything else is
 * passed on to the network queue.
 */
public class CacheDispatcher extends Thread {

    public final BlockingQueue<ApiRequest<?>> cacheQueue;

    /** The network queue. */
    public final BlockingQueue<ApiRequest<?>> networkQueue;

    public final Cache cache;

    public final ResponseDelivery delivery;

    public CacheDispatcher(BlockingQueue<ApiRequest<?>> cacheQueue, BlockingQueue<ApiRequest<?>> networkQueue,
                           Cache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            ApiRequest<?> request;
            try {
                // Blocks until a request arrives; an interrupt, here or while passing a request
                // on, ends the thread.
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                request.addMarker("cache-queue-take");
                NetworkResponse cached = cache.get(request.url);
                if (cached == null) {
                    request.addMarker("cache-miss");
                    // A blocking put, so a full network queue holds this thread until space frees
                    // up.
                    networkQueue.put(request);
                    continue;
                }
                request.addMarker("cache-hit");
                // A parse that returns an error response is still handed to postResponse.
                delivery.postResponse(request, request.parseNetworkResponse(cached));
            } catch (InterruptedException e) {
                return;
            } catch (RuntimeException e) {
                delivery.postError(request, new WrappedThrowable(e));
            }
        }
    }
}
