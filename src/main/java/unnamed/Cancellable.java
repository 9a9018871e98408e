package unnamed;

public interface Cancellable {
    void cancel();

    boolean isCancelled();

    /**
     * Reports a fetch as ready with its source and attempted keys, reports failure, or asks to
     * reschedule.
     */
    interface FetcherCallback {
        void onFetcherReady(DataKey sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
                            DataKey attemptedKey);

        void onFetcherFailed(DataKey attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

        void reschedule();
    }
}
