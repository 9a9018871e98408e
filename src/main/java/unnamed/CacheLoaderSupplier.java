/*
 * Wraps owner.eventStore.loadBatch(context) as a critical section, so the batch load runs when the
 * SynchronizationGuard executes it and its result is returned.
 */
package unnamed;

public final class CacheLoaderSupplier implements SynchronizationGuard.CriticalSection {
    public final RetryScheduler owner;
    public final JobItem context;

	public CacheLoaderSupplier(RetryScheduler owner, JobItem context) {
        this.owner = owner;
        this.context = context;
	}

	@Override
	public final Object execute() {
        return owner.eventStore.loadBatch(context);
	}
}
