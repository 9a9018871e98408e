// Stand-in for the analytics-measurement library's internals: the component that stores the minimum session duration.
package unnamed;

public class MeasurementHost {
    public MeasurementStore getSettings() {
        return null;
    }

    public LogParent getLogger() {
        return null;
    }
}
