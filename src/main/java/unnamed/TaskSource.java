package unnamed;

/**
 * Receives a pending task and can be cancelled.
 *
 * @param <TResult> The type of the task's result.
 */
public interface TaskSource<TResult> {
    /**
     * Takes a listener for the task's result; cancel() drops the pending task.
     */
    void addListener(TaskListener<TResult> listener);
    void cancel();
}
