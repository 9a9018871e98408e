// Stand-in for the analytics-measurement library's internals: the tracker that the analytics reset clears (a field of AnalyticsStore).
package unnamed;

public class ActivityTracker {
    public void reset() {
    }
}
