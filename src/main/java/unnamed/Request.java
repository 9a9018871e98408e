/*
 * Lifecycle contract for a request: start, pause, clear, and query its state.
 */
package unnamed;

public interface Request {
  void begin();

  void pause();

  void clear();

  boolean isRunning();

  boolean isComplete();

  boolean isCancelled();
}
