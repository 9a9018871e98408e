// Stand-in for the data-transport library's internals: the uploader: its event store and the work scheduler that retries are queued on.
package unnamed;

public class RetryScheduler {
    public EventStore eventStore;
    public WorkScheduler retryQueue;
}
