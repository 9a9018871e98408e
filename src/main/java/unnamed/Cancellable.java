/*
 * Declares cancellation for a task, plus a nested callback through which a data fetcher reports
 * success or failure or asks to be rescheduled.
 */
package unnamed;

public interface Cancellable {
    void cancel();

    boolean isCancelled();

    interface FetcherCallback {
        void onFetcherReady(CacheKey sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
                            CacheKey attemptedKey);

        void onFetcherFailed(CacheKey attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

        void reschedule();
    }
}
