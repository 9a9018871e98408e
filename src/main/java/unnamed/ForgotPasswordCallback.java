/*
 * Turns the HTTP reply to a ForgotPassword request into UI work that always runs on the activity's
 * main thread. Both network errors and unrecognised replies show the same error toast. The
 * username and password are kept on the callback so that the runnables built with it can read
 * them.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Activity.LoginRegister.ForgotPassword;
import play.vmusic.app.R;

public class ForgotPasswordCallback extends HttpClient.HttpCallback {

    public final ForgotPassword activity;     // the bound activity instance
    public final String username;
    public final String password;

    public ForgotPasswordCallback(final ForgotPassword activity, final String username, final String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResult(Exception error, HttpResponse response, String result) {
        // Returns early on an exception, so result is only examined when no error was given, and
        // the stack trace is printed after the error toast is posted.
        if (error != null) {
            this.activity.runOnUiThread(new ErrorToastRunnable(this));
            error.printStackTrace();
            return;
        }

        // The replies "ok", "no" and "null" are handled; "null" is literal reply text, and any
        // other reply is shown as an error.
        if (result.equals("ok")) {
            this.activity.runOnUiThread(new SaveCredentialsTask(this));
        } else if (result.equals("no")) {
            // A "no" reply closes the progress dialog before the newPassAlert toast is shown.
            this.activity.runOnUiThread(() -> {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.newPassAlert), Toast.LENGTH_LONG).show();
            });
        } else if (result.equals("null")) {
            this.activity.runOnUiThread(new ShowDialogRunnable(this));
        } else {
            this.activity.runOnUiThread(new ErrorToastRunnable(this));
        }
    }
}
