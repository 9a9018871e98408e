/*
 * Handles the upload reply for SendToServer: only a null error with body "ok" hands off to
 * UploadProfileImageTask; otherwise it closes the upload dialog and shows connection_error for a
 * transport failure or the generic error for any other body.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.SendToServer;
import play.vmusic.app.R;

/** Upload reply: "ok" stores the new image URL (UploadProfileImageTask), anything else is an error. */
public class UploadCallback extends HttpClient.HttpCallback {
    public final SendToServer activity;

    public UploadCallback(SendToServer activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Exception e, HttpResponse response, String result) {
        // e is checked first, so result is only compared when the request succeeded.
        if (e == null && result.equals("ok")) {
            activity.runOnUiThread(new UploadProfileImageTask(this));
            return;
        }
        if (e != null) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.uploadDialog.dismiss();
                Toast.makeText(activity, activity.getResources().getString(e != null ? R.string.connection_error : R.string.error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
