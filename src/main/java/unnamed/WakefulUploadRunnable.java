/*
 * Runnable that calls stopForStartId on the service callback with its startId. Only when that call
 * returns true does it log the start id and a completion message and then pass the intent to
 * handleIntent.
 */
package unnamed;

import android.content.Intent;

public final class WakefulUploadRunnable implements Runnable {
    public final ServiceReference serviceRef;
    public final int startId;
    public final LogParent log;
    public final Intent intent;

    @Override
    public final void run() {
        // serviceRef.callback is cast to JobCallback on each use, so it has to implement that type
        // or a ClassCastException is thrown.
        if (((JobCallback) serviceRef.callback).stopForStartId(startId)) {
            log.logger.logWithValue("Local AppMeasurementService processed last upload request. StartId", Integer.valueOf(startId));
            serviceRef.getLogger().logger.logMessage("Completed wakeful intent.");
            ((JobCallback) serviceRef.callback).handleIntent(intent);
        }
    }

    public WakefulUploadRunnable(ServiceReference serviceReference, int startId, LogParent log, Intent intent) {
        this.serviceRef = serviceReference;
        this.startId = startId;
        this.log = log;
        this.intent = intent;
    }
}
