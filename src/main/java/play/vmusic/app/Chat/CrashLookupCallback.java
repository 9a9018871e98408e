/*
 * Handles the reply to the random-profile lookup on the activity's UI thread: it shows the
 * profile, reports that none was found, or shows an error.
 */
package play.vmusic.app.Chat;

import unnamed.ErrorRunnable;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ProfileMissingRunnable;
import unnamed.ProfileUpdater;

public class CrashLookupCallback extends HttpClient.HttpCallback {
    public final Choose_Crash outer;

    public CrashLookupCallback(Choose_Crash activity) {
        this.outer = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse source, String result) {
        if (e != null) {
            outer.runOnUiThread(new ErrorRunnable(this));
            e.printStackTrace();
            return;
        }
        // A body of null, with or without a leading byte order mark, means no match; an empty body
        // posts nothing.
        if (!result.equals("") && !result.equals("null") && !result.equals("\ufeffnull")) {
            outer.runOnUiThread(new ProfileUpdater(this, result));
        } else if (result.equals("null") || result.equals("\ufeffnull")) {
            outer.runOnUiThread(new ProfileMissingRunnable(this));
        }
    }
}
