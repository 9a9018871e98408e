/*
 * Runnable that records an ad unit becoming visible at a given time, after checking that the
 * tracker is initialized and that this runs on its worker thread.
 */
package unnamed;

import java.util.Map;

public final class AdVisibilityTask implements Runnable {
    public final AdTracker tracker;
    public final String adUnitId;
    public final long timestamp;

    public AdVisibilityTask(AdTracker adTracker, String adId, long time) {
        tracker = adTracker;
        adUnitId = adId;
        timestamp = time;
    }

    @Override
    public final void run() {
        AdTracker adTracker = tracker;
        String adId = adUnitId;
        long time = timestamp;
        adTracker.verifyInitialized();
        adTracker.verifyWorkerThread();
        Preconditions.checkNotEmpty(adId);
        // An empty count map means no ad is tracked yet, so this time becomes the first visible
        // time.
        if (adTracker.visibleAdCounts.isEmpty()) {
            adTracker.firstVisibleTime = time;
        }
        Integer count = adTracker.visibleAdCounts.get(adId);
        Map map;
        Number value;
        // A known unit has its count raised by one. A new unit is stored with count 1 and its
        // visible time, unless 100 units are already tracked.
        if (count != null) {
            map = adTracker.visibleAdCounts;
            value = count + 1;
        } else if (adTracker.visibleAdCounts.size() >= 100) {
            adTracker.getLogger().warning.log("Too many ads visible");
            return;
        } else {
            adTracker.visibleAdCounts.put(adId, 1);
            map = adTracker.adVisibleTimes;
            value = time;
        }
        map.put(adId, value);
    }
}
