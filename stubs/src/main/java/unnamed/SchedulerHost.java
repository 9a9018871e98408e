// Stand-in for the analytics-measurement library's internals: the holder of the scheduler a Job is run on.
package unnamed;

public class SchedulerHost {
    public void checkInitialized() {
    }

    public Scheduler getScheduler() {
        return null;
    }
}
