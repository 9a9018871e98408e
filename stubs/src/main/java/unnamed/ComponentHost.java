// Stand-in for the analytics-measurement library's internals: the component whose pending runnable PendingRunnableCanceller removes.
package unnamed;

import android.os.Handler;

public class ComponentHost {
    public MeasurementRuntime appComponents;
    public Handler handler;

    public void clearPending() {
    }

    public MeasurementStore getStats() {
        return null;
    }
}
