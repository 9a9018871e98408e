// Stand-in for the analytics-measurement and image-loading libraries' internals: the executor that is started and posted named tasks (the image loader's engine config only names its type).
package unnamed;

public class TaskExecutor {
    public void ensureStarted() {
    }

    public void post(ScheduledTask<?> task) {
    }
}
