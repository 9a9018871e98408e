// Stand-in for an unidentified library's internals: the error reporter whose handler the renamed rethrowing handler implements.
package unnamed;

public class ErrorReporter {
    public static void rethrow(Throwable error) {
    }

    public interface Handler {
        Object handleError(Object error);
    }
}
