/*
 * Callbacks a job or intent service uses for intents, job completion and stopping.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    public void handleIntent(Intent intent);

    public void finishJob(JobParameters jobParameters, boolean needsReschedule);

    public boolean stopForStartId(int startId);
}
