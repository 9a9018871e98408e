/*
 * Base class of every queued HTTP request: it holds the fixed method, URL and body, plus fields
 * that RequestQueue fills in on add. A dispatcher thread calls parseNetworkResponse, then the main
 * thread calls deliverResponse or deliverError, and finish afterwards detaches the request from
 * its queue and notifies the queue's finished listeners. compareTo orders requests by sequence, so
 * the queues serve them in the order they were added.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * The base request that RequestQueue holds: a method and URL, the retry policy, the queue it
 * belongs to and its place in the queue. Subclasses parse the raw response and hand the result to
 * their listener.
 */
public abstract class ApiRequest<T> implements Comparable<ApiRequest<T>> {

    /** 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE, 4 = HEAD, 5 = OPTIONS, 6 = TRACE. */
    public final int method;

    public final String url;

    /** The request body as text, or null for none. */
    public final String body;

    public final ApiResponse.ErrorListener errorListener;

    /** Set by RequestQueue.add. */
    public RequestQueue requestQueue;

    /** Set by RequestQueue.add; the queues serve requests in this order. */
    public int sequence;

    /** Whether the response may be taken from and stored in the cache. */
    public boolean shouldCache = true;

    public TimeoutRetryPolicy retryPolicy = new TimeoutRetryPolicy(2500, 1, 1.0f);

    public ApiRequest(int method, String url, String body, ApiResponse.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.errorListener = errorListener;
    }

    /** Debug marker of the request's progress; nothing is recorded. */
    public void addMarker(String tag) {
    }

    /** Turns the raw response into a result or an error; runs on a dispatcher thread. */
    public abstract ApiResponse<T> parseNetworkResponse(NetworkResponse response);

    /** Hands a parsed result to the listener; runs on the main thread. */
    public abstract void deliverResponse(T response);

    /** Hands an error to the error listener; runs on the main thread. */
    public void deliverError(ApiException error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    /** The response body as text, in the charset of its Content-Type, else UTF-8. */
    public static String responseText(NetworkResponse response) {
        // The default for a missing Content-Type, a missing charset parameter or an unknown
        // charset name.
        Charset charset = Charset.forName("UTF-8");
        String contentType = response.headers.get("Content-Type");
        if (contentType != null) {
            // Example: text/html; charset="ISO-8859-1" splits into text/html and
            // charset="ISO-8859-1", and the second part yields ISO-8859-1 once the quotes are
            // stripped.
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    try {
                        // Charset.forName throws an unchecked exception for an illegal or
                        // unsupported name, and catching it leaves UTF-8 in place.
                        charset = Charset.forName(pair[1].trim().replace("\"", ""));
                    } catch (RuntimeException unknownCharset) {
                        // Keeps UTF-8.
                    }
                }
            }
        }
        return new String(response.data, charset);
    }

    /** Removes the request from its queue once its response or error has been delivered. */
    @SuppressWarnings("unchecked")
    public void finish(String tag) {
        addMarker(tag);
        // A request that was never added to a RequestQueue has no queue to leave, so only the
        // marker is recorded.
        if (requestQueue == null) {
            return;
        }
        // The request is removed under the set's lock before any listener runs, so a listener
        // never finds it still in currentRequests.
        synchronized (requestQueue.currentRequests) {
            requestQueue.currentRequests.remove(this);
        }
        // Listeners run while the listener list is locked, so another thread that adds or removes
        // a listener waits until all of them have been notified.
        synchronized (requestQueue.finishedListeners) {
            for (RequestQueue.RequestFinishedListener listener : requestQueue.finishedListeners) {
                listener.onRequestFinished(this);
            }
        }
    }

    @Override
    public int compareTo(ApiRequest<T> other) {
        // A lower sequence sorts first: a request with sequence 3 is served before one with 7.
        return Integer.compare(sequence, other.sequence);
    }
}
