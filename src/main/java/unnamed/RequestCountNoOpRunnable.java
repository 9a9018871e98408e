/*
 * Does nothing when run; the callback passed to it is not stored.
 */
package unnamed;

public class RequestCountNoOpRunnable implements Runnable {
  @Override
  public void run() {}

    public RequestCountNoOpRunnable(RequestCallback callback) {
    }
}
