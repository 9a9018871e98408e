// Stand-in for the analytics-measurement library's internals: the ad-exposure tracker whose counts AdVisibilityTask and RefreshTask update.
package unnamed;

import java.util.Map;

public class AdTracker {
    public Map<String, Integer> visibleAdCounts;
    public Map<String, Long> adVisibleTimes;
    public long firstVisibleTime;

    public void verifyInitialized() {
    }

    public void verifyWorkerThread() {
    }

    public LogParent getLogger() {
        return null;
    }

    public void track(long elapsedRealtime) {
    }
}
