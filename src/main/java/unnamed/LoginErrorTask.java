/*
 * Runs when the login request cannot complete: it closes the activity's progress dialog, then
 * shows the connection-error message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class LoginErrorTask implements Runnable {
    public final LoginCallback callback;

    public LoginErrorTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        Toast.makeText(callback.activity, callback.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
