// Stand-in for the Play services common library's internals: the task completion source: setResult(result) completes it.
package unnamed;

public class TaskCompletionSource<T> {
    /**
     * The result is ignored here, whereas the Play services class completes its task with it.
     */
    public void setResult(T result) {
    }
}
