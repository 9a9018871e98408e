/*
 * Shows the registration outcome on the UI thread: it closes the progress dialog, toasts a message
 * chosen from the reply, and on success moves to the login screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import play.vmusic.app.Activity.LoginRegister.Login;
import play.vmusic.app.R;

public class RegisterResultTask implements Runnable {
    public final RegisterAccountCallback callback;
    public final String result;

    public RegisterResultTask(RegisterAccountCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        // The checks run in order: null gives connection_error, "ok" gives register_successfully,
        // "old" gives repeatedPhoneNumber, and any other text, such as "no", gives error.
        int message = result == null ? R.string.connection_error : result.equals("ok") ? R.string.register_successfully
                : result.equals("old") ? R.string.repeatedPhoneNumber : R.string.error;
        Toast.makeText(callback.activity, callback.activity.getResources().getString(message), Toast.LENGTH_LONG).show();
        // Calling equals on the constant keeps a null result from throwing here.
        if ("ok".equals(result)) {
            callback.activity.startActivity(new Intent(callback.activity, Login.class));
            callback.activity.finish();
        }
    }
}
