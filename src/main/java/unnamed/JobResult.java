/*
 * Base of job results; fatalError returns an ErrorJobResult carrying FATAL_ERROR and -1L.
 */
package unnamed;

public abstract class JobResult {
    public static JobResult fatalError() {
        return new ErrorJobResult(JobOutcome.FATAL_ERROR, -1L);
    }

    public static enum JobOutcome {
        OK, TRANSIENT_ERROR, FATAL_ERROR
    }
}
