// Stand-in for the analytics-measurement library's internals: a task posted to the scheduler with its name; highPriority picks the worker's thread priority.
package unnamed;

public class ScheduledTask<V> {
    public boolean highPriority;

    public ScheduledTask(TaskExecutor executor, Runnable task, String name) {
    }

    public void run() {
    }
}
