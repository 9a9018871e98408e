package unnamed;

import java.util.Map;

public final class AdVisibilityTask implements Runnable {
    public final AdTracker tracker;
    public final String adUnitId;
    public final long timestamp;

    public AdVisibilityTask(AdTracker adTracker, String string, long l) {
        tracker = adTracker;
        adUnitId = string;
        timestamp = l;
    }

    @Override
    public final void run() {
        // Copies fields to locals; must run on the tracker's worker thread.
        AdTracker adTracker = tracker;
        String string = adUnitId;
        long l2 = timestamp;
        adTracker.verifyInitialized();
        adTracker.verifyWorkerThread();
        Preconditions.checkNotEmpty(string);
        // The first visible time is taken only when no ad is counted yet.
        if (adTracker.visibleAdCounts.isEmpty()) {
            adTracker.firstVisibleTime = l2;
        }
        Integer n2 = adTracker.visibleAdCounts.get(string);
        Map map;
        Number value;
        // Ads already counted keep incrementing even when the limit is reached.
        if (n2 != null) {
            map = adTracker.visibleAdCounts;
            value = n2 + 1;
        } else if (adTracker.visibleAdCounts.size() >= 100) {
            adTracker.getLogger().warning.log("Too many ads visible");
            return;
        } else {
            // A new id starts at count 1 and records its first visible time.
            adTracker.visibleAdCounts.put(string, 1);
            map = adTracker.adVisibleTimes;
            value = l2;
        }
        map.put(string, value);
    }
}
