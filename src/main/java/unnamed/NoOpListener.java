/*
 * Listener whose start, success and destroy callbacks all do nothing.
 */
package unnamed;

public class NoOpListener implements ResultListener {
  @Override
  public void onStart() {}

  @Override
  public void onSuccess() {}

  @Override
  public void onDestroy() {}
}
