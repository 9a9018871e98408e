// Stand-in for the analytics-measurement library's internals: the front-end component: its checks (also under the obfuscated names c(), a(), x()), the components it reaches, and its event interceptor.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class HostComponent {
    public MeasurementRuntime app;
    public MeasurementRuntime runtime;
    public MeasurementRuntime host;
    public boolean enabled;
    public AtomicReference<String> appInstanceId;
    public EventInterceptor eventInterceptor;

    public void checkInitialized() {
    }

    public void checkThread() {
    }

    public void prepare() {
    }

    public void a() {
    }

    public void c() {
    }

    public void x() {
    }

    public LogParent log() {
        return null;
    }

    public LogParent logger() {
        return null;
    }

    public MeasurementUtils utils() {
        return null;
    }

    public MeasurementStore prefs() {
        return null;
    }

    public AnalyticsStore analytics() {
        return null;
    }

    public MeasurementService service() {
        return null;
    }

    public MeasurementService eventHost() {
        return null;
    }

    public AppIdentity getIdentity() {
        return null;
    }

    public AppIdentity session() {
        return null;
    }
}
