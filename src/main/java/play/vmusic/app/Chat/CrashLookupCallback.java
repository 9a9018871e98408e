package play.vmusic.app.Chat;

import unnamed.ErrorRunnable;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ProfileMissingRunnable;
import unnamed.ProfileUpdater;

public class CrashLookupCallback extends HttpClient.HttpCallback {
    public final Choose_Crash activity;

    public CrashLookupCallback(Choose_Crash activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse source, String result) {
        if (e != null) {
            activity.runOnUiThread(new ErrorRunnable(this));
            e.printStackTrace();
            return;
        }
        if (!result.equals("") && !result.equals("null")) {
            activity.runOnUiThread(new ProfileUpdater(this, result));
        } else if (result.equals("null") || result.equals("\ufeffnull")) {
            activity.runOnUiThread(new ProfileMissingRunnable(this));
        }
    }
}
