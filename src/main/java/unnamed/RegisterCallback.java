/*
 * Routes the registration server's reply to UI work on the Register activity. A transport error
 * shows an error toast, and the bodies ok, no and old each post their own runnable.
 */
package unnamed;

import android.app.ProgressDialog;

import play.vmusic.app.Chat.Register;

public class RegisterCallback extends HttpClient.HttpCallback {
    public final ProgressDialog dialog;
    public final Register register;

    public RegisterCallback(Register register, ProgressDialog progressDialog) {
        this.register = register;
        this.dialog = progressDialog;
    }

    @Override
    public void onResult(Exception error, HttpResponse response, String result) {
        // An error takes priority over the body, and its stack trace is printed after the toast is
        // posted.
        if (error != null) {
            this.register.runOnUiThread(new RegisterErrorToast(this));
            error.printStackTrace();
        } else if (result.equals("ok")) {
            this.register.runOnUiThread(new ChatSaveTask(this));
        } else if (result.equals("no")) {
            this.register.runOnUiThread(new RegistrationDeniedRunnable(this));
        } else if (result.equals("old")) {
            // A body other than these three posts nothing.
            this.register.runOnUiThread(new RegisteredToastRunnable(this));
        }
    }
}
