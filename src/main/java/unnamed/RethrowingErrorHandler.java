/*
 * Shared handler that passes the error, cast to Throwable, to ErrorReporter.rethrow; throw null
 * lets the method end without a return value.
 */
package unnamed;

public final class RethrowingErrorHandler implements ErrorReporter.Handler {
  public static final RethrowingErrorHandler INSTANCE = new RethrowingErrorHandler();
  @Override
  public Object handleError(Object error) {
    ErrorReporter.rethrow((Throwable) error);
    throw null;
  }
}
