/*
 * Runnable that resets the store's session with the given params and time, clears pendingSession,
 * and then posts a ServiceSessionTask with null after the service's thread and init checks.
 */
package unnamed;

public final class SessionEndTask implements Runnable {
  public final SessionParams session;
  public final long time;
  public final PreferenceStore store;
  public SessionEndTask(PreferenceStore store, SessionParams session, long time) {
    this.store = store;
    this.session = session;
    this.time = time;
  }

  @Override
  public final void run() {
    this.store.resetSession(this.session, false, this.time);
    this.store.pendingSession = null;
    MeasurementService service = this.store.service();
    service.checkThread();
    service.checkInit();
    service.post(new ServiceSessionTask(service, null));
  }
}
