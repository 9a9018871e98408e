package unnamed;

public final class CacheLoaderSupplier implements SynchronizationGuard.CriticalSection {
    public final RetryScheduler owner;
    public final JobItem cacheKey;

	public CacheLoaderSupplier(RetryScheduler owner, JobItem cacheKey) {
        this.owner = owner;
        this.cacheKey = cacheKey;
	}

	@Override
	public final Object execute() {
        return owner.eventStore.loadBatch(cacheKey);
	}
}
