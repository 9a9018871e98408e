package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes added requests to a cache or network priority queue.
 */
public class RequestQueue {
	/**
	 * Used for generating monotonically-increasing sequence numbers for requests.
	 */
	public final AtomicInteger sequenceGenerator;

	/**
	 * The set of all requests added to this RequestQueue.
	 */
	public final Set<ApiRequest<?>> currentRequests;

	/**
	 * The queue of current requests waiting for the cache.
	 */
	public final PriorityBlockingQueue<ApiRequest<?>> cacheQueue;

	/**
	 * The queue of current requests waiting for the network.
	 */
	public final PriorityBlockingQueue<ApiRequest<?>> networkQueue;

	public final List<RequestFinishedListener> finishedListeners;

	public final Cache cache;

	public final Network network;

	public final ResponseDelivery delivery;

	public final NetworkDispatcher[] networkDispatchers;

	public CacheDispatcher cacheDispatcher;

	public interface RequestFinishedListener<T> {
		void onRequestFinished(ApiRequest<T> request);
	}

	public RequestQueue(Cache cache, Network network) {
		this.sequenceGenerator = new AtomicInteger();
		this.currentRequests = new HashSet<ApiRequest<?>>();
		this.cacheQueue = new PriorityBlockingQueue<ApiRequest<?>>();
		this.networkQueue = new PriorityBlockingQueue<ApiRequest<?>>();
		this.finishedListeners = new ArrayList<RequestFinishedListener>();
		this.cache = cache;
		this.network = network;
		// Fixed room for four network dispatchers.
		this.networkDispatchers = new NetworkDispatcher[4];
		// Delivery is bound to a handler on the main looper.
		this.delivery = new HandlerResponseDelivery(new Handler(Looper.getMainLooper()));
	}

	public <T> ApiRequest<T> add(ApiRequest<T> request) {
		// Tag the request as belonging to this queue and add it to the set of current requests.
		request.requestQueue = this;
		// The set is a plain HashSet, so every access must lock on it.
		synchronized (currentRequests) {
			currentRequests.add(request);
		}
		// Numbers start at 1 and rise by one per add, after the request is registered.
		request.sequence = sequenceGenerator.incrementAndGet();
		request.addMarker("add-to-queue");
		// If the request is uncacheable, skip the cache queue and go straight to the network.
		if (!request.shouldCache) {
			networkQueue.add(request);
			return request;
		}
		// Cacheable requests go to the cache queue; the same object passed in is returned.
		cacheQueue.add(request);
		return request;
	}
}
