/*
 * Handles the reply to TvActivity.loadTvChannels the same way as LiveTvLoadCallback, posting every
 * outcome to the UI thread. Failures post the channel error task and an empty-list reply posts the
 * empty task. Anything else goes as raw text to the populate task.
 */
package play.vmusic.app.Activity;

import unnamed.ChannelEmptyTask;
import unnamed.ChannelLoadErrorTask;
import unnamed.ChannelPopulateTask;
import unnamed.HttpClient;
import unnamed.HttpResponse;

public class TvChannelLoadCallback extends HttpClient.HttpCallback {
    public final TvActivity activity;

    public TvChannelLoadCallback(TvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, HttpResponse httpResponse, String response) {
        if (exception != null) {
            activity.runOnUiThread(new ChannelLoadErrorTask(this));
            exception.printStackTrace();
            return;
        }
        if (response.equals("off") || response.equals("") || response.equals("[]")) {
            activity.runOnUiThread(new ChannelEmptyTask(this));
        }
        // The same three markers stop here, so only a non-empty reply reaches ChannelPopulateTask.
        if (response.equals("off") || response.equals("") || response.equals("[]")) {
            return;
        }
        activity.runOnUiThread(new ChannelPopulateTask(this, response));
    }
}
