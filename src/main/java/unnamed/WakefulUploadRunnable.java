package unnamed;

import android.content.Intent;

/**
 * Finishes a wakeful upload request on the service's callback.
 */
public final class WakefulUploadRunnable implements Runnable {
    public final ServiceReference serviceRef;
    public final int startId;
    public final LogParent metrics;
    public final Intent intent;

    @Override
    public final void run() {
        ServiceReference heartbeat = this.serviceRef;
        int id = this.startId;
        LogParent parent = this.metrics;
        Intent job = this.intent;
        // Does nothing if the callback no longer holds this start id, so a stale request is
        // neither logged nor handled. The completion is logged before the intent is handed on.
        if (((JobCallback) heartbeat.callback).stopForStartId(id)) {
            parent.logger.logWithValue("Local AppMeasurementService processed last upload request. StartId", Integer.valueOf(id));
            heartbeat.getLogger().logger.logMessage("Completed wakeful intent.");
            ((JobCallback) heartbeat.callback).handleIntent(job);
        }
    }

    public WakefulUploadRunnable(ServiceReference serviceReference, int i, LogParent logger, Intent intent) {
        this.serviceRef = serviceReference;
        this.startId = i;
        this.metrics = logger;
        this.intent = intent;
    }
}
