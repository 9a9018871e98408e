/*
 * Turns a login HTTP result into one UI-thread task on the login activity: a result task carrying
 * the text, a failed task for "null", otherwise an error task.
 */
package unnamed;

import play.vmusic.app.Activity.LoginRegister.Login;

public class LoginCallback extends HttpClient.HttpCallback {
    public final Login activity;

    public LoginCallback(Login login) {
        this.activity = login;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if (e != null) {
            activity.runOnUiThread(new LoginErrorTask(this));
            e.printStackTrace();
        } else {
            if (!result.equals("") && !result.equals("null") && !result.equals("\uFEFFnull"))
                activity.runOnUiThread(new LoginResultTask(this, result));
            else if (result.equals("null") || result.equals("\uFEFFnull"))
                activity.runOnUiThread(new LoginFailedTask(this));
            else
                activity.runOnUiThread(new LoginErrorTask(this));
        }
    }
}
