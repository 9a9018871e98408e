// Stand-in for the analytics-measurement library's internals: the base of the main service's components: its host, its checks and executor, and the initialize answer under the three names its subclasses override.
package unnamed;

public abstract class ServiceComponent {
    public MeasurementRuntime host;

    public ServiceComponent(TaskQueue taskQueue) {
    }

    public void checkInitialized() {
    }

    public void prepare() {
    }

    public TaskExecutor getExecutor() {
        return null;
    }

    public boolean onInitialize() {
        return false;
    }

    public boolean shouldUseDiskCache() {
        return false;
    }

    public boolean isRepeating() {
        return false;
    }
}
