/*
 * Receives the registration request's outcome on a background thread and hands it to the UI thread
 * as a RegisterResultTask.
 */
package unnamed;

import play.vmusic.app.Activity.LoginRegister.Register;

/** registerfa.php reply: "ok" added, "old" name taken, "no" refused. */
public class RegisterAccountCallback extends HttpClient.HttpCallback {
    public final Register activity;

    public RegisterAccountCallback(Register register) {
        this.activity = register;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if (e != null) {
            // A null result marks a network failure, which RegisterResultTask turns into the
            // connection-error message.
            activity.runOnUiThread(new RegisterResultTask(this, null));
            e.printStackTrace();
        } else {
            activity.runOnUiThread(new RegisterResultTask(this, result));
        }
    }
}
