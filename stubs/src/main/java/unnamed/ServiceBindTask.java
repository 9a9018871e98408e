// Stand-in for the analytics-measurement library's internals: the service connection whose measurement service is connected to a component.
package unnamed;

public class ServiceBindTask {
    public MeasurementService service;
}
