package unnamed;

public interface OnCompleteListener<TResult> {
    /**
     * Called once with the completed task.
     */
    void onComplete(CompletionTask<TResult> completionTask);
}
