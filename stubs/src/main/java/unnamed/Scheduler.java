// Stand-in for the analytics-measurement library's internals: the measurement scheduler: its worker threads, their semaphore and lock, and its log.
package unnamed;

import java.util.concurrent.Semaphore;

public class Scheduler extends TaskExecutor {
    public Semaphore threadSemaphore;
    public Object schedulerLock;
    public boolean shutdown;
    public SchedulerWorkerThread worker;
    public SchedulerWorkerThread network;
    public MeasurementRuntime appComponents;

    public LogParent getLogger() {
        return null;
    }
}
