/*
 * Critical section that passes its job to owner.retryQueue.enqueue with attempt + 1, so attempt 2
 * is enqueued as 3; execute returns null.
 */
package unnamed;

public final class RetryTask implements SynchronizationGuard.CriticalSection {
    public final JobItem task;    public final RetryScheduler owner;    public final int attempt;

    public RetryTask(final RetryScheduler owner, final JobItem task, final int attempt) {
        this.owner = owner;
        this.task = task;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        this.owner.retryQueue.enqueue(this.task, this.attempt + 1);
        return null;
    }
}
