/*
 * Service component bound to a task queue that reports itself as not repeating.
 */
package unnamed;

public final class NonRepeatingTask extends ServiceComponent {
    @Override
    public final boolean isRepeating() {
        return false;
    }

    public NonRepeatingTask(final TaskQueue taskQueue) {
        super(taskQueue);
    }
}
