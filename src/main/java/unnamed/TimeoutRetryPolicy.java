/*
 * Holds mutable timeout state for one request: each retry call counts one attempt and grows the
 * timeout, and it throws the given error once the count passes maxNumRetries.
 */
package unnamed;

/**
 * The socket timeout of a request and how often a timed-out request is tried again; each retry
 * lengthens the timeout by the backoff multiplier.
 */
public class TimeoutRetryPolicy {

    public int currentTimeoutMs;

    public int currentRetryCount;

    public final int maxNumRetries;

    public final float backoffMultiplier;

    public TimeoutRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    /** Prepares the next try, or throws the error when no try is left. */
    public void retry(ApiException error) throws ApiException {
        currentRetryCount++;
        // The timeout grows even on the call that then throws: starting at 2500 ms with multiplier
        // 1 it becomes 5000, then 10000, and with maxNumRetries 1 the second call throws.
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
