// Stand-in for the analytics-measurement library's internals: the engagement controller that RefreshTask updates.
package unnamed;

public class Controller {
    public AnalyticsStore owner;

    public void update(boolean foreground, boolean force, long elapsedRealtime) {
    }
}
