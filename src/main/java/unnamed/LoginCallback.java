package unnamed;

import play.vmusic.app.Activity.LoginRegister.Login;

public class LoginCallback extends HttpClient.HttpCallback {
    public final Login activity;

    public LoginCallback(Login login) {
        this.activity = login;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String val) {
        String v = (String) val;
        if (e != null) {
            activity.runOnUiThread(new LoginErrorTask(this));
            e.printStackTrace();
        } else {
            if (!v.equals("") && !v.equals("null") && !v.equals("\uFEFFnull"))
                activity.runOnUiThread(new LoginResultTask(this, v));
            else if (v.equals("null") || v.equals("\uFEFFnull"))
                activity.runOnUiThread(new LoginFailedTask(this));
            else
                activity.runOnUiThread(new LoginErrorTask(this));
        }
    }
}
