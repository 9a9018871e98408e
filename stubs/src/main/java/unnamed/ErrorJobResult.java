// Stand-in for the data-transport library's internals: the backend response that JobResult.fatalError() makes.
package unnamed;

public class ErrorJobResult extends JobResult {
    public ErrorJobResult(JobResult.JobOutcome outcome, long nextRequestMillis) {
    }
}
