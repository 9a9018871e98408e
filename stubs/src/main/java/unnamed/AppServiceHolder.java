// Stand-in for the analytics-measurement library's internals: the measurement service binder whose runnables reach the main service through its fields.
package unnamed;

public class AppServiceHolder {
    public TaskQueue service;
    public TaskQueue taskQueue;
    public HostComponent component;
}
