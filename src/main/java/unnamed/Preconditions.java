/*
 * Holds one process-wide request queue and a set of argument checks that throw at once on bad
 * input. The queue is built lazily under the class lock, so callers racing on first use still
 * share one instance. Each check that returns its argument can sit inside an assignment, failing
 * before the value is stored.
 */
package unnamed;

import android.content.Context;

public class Preconditions {

    private static RequestQueue requestQueue;

    /**
     * The app's request queue, created and started on first use: a cache dispatcher and four
     * network dispatchers over HttpURLConnection, no disk cache (so the context is not needed and
     * may be null), replies delivered on the main thread.
     */
    public static synchronized RequestQueue requestQueue(Context context) {
        // Only the first call builds anything; later calls ignore their context argument and
        // return the stored queue.
        if (requestQueue == null) {
            RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            // The dispatchers are wired by hand from the queue's own queues, cache and delivery,
            // so all threads feed one delivery.
            queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
            // Daemon threads do not keep the process alive once the app's other threads have
            // ended.
            queue.cacheDispatcher.setDaemon(true);
            queue.cacheDispatcher.start();
            for (int i = 0; i < queue.networkDispatchers.length; i++) {
                NetworkDispatcher dispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.delivery);
                dispatcher.setDaemon(true);
                queue.networkDispatchers[i] = dispatcher;
                dispatcher.start();
            }
            // The field is set only after every dispatcher has started, so no caller ever receives
            // a half-started queue.
            requestQueue = queue;
        }
        return requestQueue;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        // Both null and the empty string are rejected; a string of spaces passes.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
