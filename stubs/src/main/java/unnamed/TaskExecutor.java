// Stand-in for the analytics-measurement library's internals: the executor that is started and posted named tasks.
package unnamed;

public class TaskExecutor {
    public void ensureStarted() {
    }

    public void post(ScheduledTask<?> task) {
    }
}
