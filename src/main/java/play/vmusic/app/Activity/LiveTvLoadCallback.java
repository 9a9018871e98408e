/*
 * Turns the reply to TvActivity.loadLiveTvs into UI work posted with runOnUiThread. A failure
 * posts an error task, and an empty-list reply posts a hide-controls task. Any other reply goes to
 * a populate task as raw text.
 */
package play.vmusic.app.Activity;

import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.HideControlsTask;
import unnamed.LiveTvLoadErrorTask;
import unnamed.LiveTvPopulateTask;

public class LiveTvLoadCallback extends HttpClient.HttpCallback {
    public final TvActivity activity;

    public LiveTvLoadCallback(TvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, HttpResponse httpResponse, String response) {
        if (exception != null) {
            activity.runOnUiThread(new LiveTvLoadErrorTask(this));
            exception.printStackTrace();
            return;
        }
        if (response.equals("off") || response.equals("") || response.equals("[]")) {
            activity.runOnUiThread(new HideControlsTask(this));
        }
        // "off", an empty body and "[]" all count as no channels, so the populate task never
        // receives them.
        if (response.equals("off") || response.equals("") || response.equals("[]")) {
            return;
        }
        activity.runOnUiThread(new LiveTvPopulateTask(this, response));
    }
}
