// Stand-in for the analytics-measurement library's internals: a delayed job run once on the scheduler; scheduledTime is 0 when it is not pending.
package unnamed;

public abstract class Job {
    public long scheduledTime;

    public Job(Scheduler scheduler) {
    }

    public abstract void execute();
}
