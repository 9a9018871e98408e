// Stand-in for the analytics-measurement library's internals: the runnable that sends the current session to the measurement service.
package unnamed;

public class ServiceSessionTask implements Runnable {
    public ServiceSessionTask(MeasurementService service, SessionParams session) {
    }

    @Override
    public void run() {
    }
}
