/*
 * Runs when the server rejects the login: it closes the activity's progress dialog, then shows the
 * wrong-login message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class LoginFailedTask implements Runnable {
    public final LoginCallback callback;

    public LoginFailedTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        Toast.makeText(callback.activity, callback.activity.getResources().getString(R.string.wrongLogin), Toast.LENGTH_LONG).show();
    }
}
