/*
 * Routes the report reply to one of three UI-thread tasks, each given this callback so it can
 * reach the chat and its progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;

import play.vmusic.app.Chat.Chat;

/** ReportUsers reply: "ok" thanks the user, anything else asks to try again. */
public class ReportUserCallback extends HttpClient.HttpCallback {
    public final Chat activity;
    public final ProgressDialog dialog;

    public ReportUserCallback(Chat activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        // The failure is checked first, so the result is read only when the request completed.
        if (e != null) {
            activity.runOnUiThread(new ShowRetryMessageTask(this));
            e.printStackTrace();
        } else if (result.equals("ok")) {
            activity.runOnUiThread(new ThanksToastRunnable(this));
        } else {
            // Any reply other than "ok", including an empty one, takes this branch.
            activity.runOnUiThread(new DismissToastRunnable(this));
        }
    }
}
