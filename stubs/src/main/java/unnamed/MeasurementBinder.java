// Stand-in for the analytics-measurement library's internals: the service binder that QueryTask reads through: its service, that service's check and store, and the store's query; their own types are unknown, so this one class stands for them.
package unnamed;

public class MeasurementBinder {
    public MeasurementBinder service;

    public void checkInitialized() {
    }

    public MeasurementBinder getStore() {
        return null;
    }

    public Object query(String appId, String origin, String name) {
        return null;
    }
}
