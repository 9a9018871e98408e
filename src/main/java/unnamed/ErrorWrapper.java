/*
 * Unchecked exception that carries a message together with its wrapped cause.
 */
package unnamed;

public class ErrorWrapper extends RuntimeException {
  public ErrorWrapper(String errorMessage, Throwable err)
  {
    super(errorMessage, err);
  }
}
