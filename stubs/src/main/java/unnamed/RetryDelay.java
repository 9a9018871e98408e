// Stand-in for the data-transport library's internals: the log response that RetryDelayParser reads: the wait before the next request.
package unnamed;

public class RetryDelay extends RetryDelayParser {
    public RetryDelay(long nextRequestWaitMillis) {
    }
}
