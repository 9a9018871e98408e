/*
 * Scheduled job that checks the owner's thread, updates the controller with two false flags and
 * the current elapsed-realtime clock, and then gives a fresh elapsed-realtime reading to the
 * owner's ad tracker.
 */
package unnamed;

import android.os.SystemClock;

public final class RefreshTask extends Job {
    public final Controller controller;

    public RefreshTask(Controller controller, Scheduler scheduler) {
        super(scheduler);
        this.controller = controller;
    }

    @Override
    public final void execute() {
        Controller controller = this.controller;
        controller.owner.checkThread();
        // elapsedRealtime counts from boot, including deep sleep, so wall-clock changes do not
        // affect it.
        controller.update(false, false, SystemClock.elapsedRealtime());
        AdTracker adTracker = controller.owner.getAdTracker();
        adTracker.track(SystemClock.elapsedRealtime());
    }
}
