// Stand-in for the analytics-measurement library's internals: the engagement and session manager: its session timer, its activity tracker and its ad tracker.
package unnamed;

public class AnalyticsStore {
    public SessionTimer session;
    public ActivityTracker activityTracker;

    public void checkThread() {
    }

    public AdTracker getAdTracker() {
        return null;
    }
}
