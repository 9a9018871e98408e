// Stand-in for the data-transport library's internals: the scheduler of upload attempts.
package unnamed;

public interface WorkScheduler {
    void enqueue(JobItem context, int attempt);
}
