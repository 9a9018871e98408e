/*
 * Handles the EditProfile reply for the Register screen. An exact ok hands off to
 * SaveChatProfileRunnable on the UI thread. Every other outcome dismisses the progress dialog and
 * shows a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import play.vmusic.app.Chat.Register;
import play.vmusic.app.R;

/** EditProfile reply: "ok" saves the edited chat profile (SaveChatProfileRunnable), anything else is an error. */
public class EditProfileCallback extends HttpClient.HttpCallback {
    public final Register activity;
    public final ProgressDialog dialog;

    public EditProfileCallback(Register activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(final Exception e, HttpResponse response, String result) {
        // result is read only when e is null, because && stops at the first false test.
        if (e == null && result.equals("ok")) {
            activity.runOnUiThread(new SaveChatProfileRunnable(this));
            return;
        }
        if (e != null) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                // connection_error for a transport failure, error for any reply other than ok,
                // including an empty body.
                Toast.makeText(activity, activity.getResources().getString(e != null ? R.string.connection_error : R.string.error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
