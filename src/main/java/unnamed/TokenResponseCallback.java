/*
 * Handles the gate reply for Splash. A transport error posts SplashErrorRunnable; otherwise the
 * first object's Status decides: "ok" saves chat_more and chat_more2 and calls Splash.requestLogin
 * with the stored credentials, while force_for_update and fail_to_open post GateRedirectRunnable
 * with Link. Any other status or unparsable JSON ends with nothing shown.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONObject;
import org.json.JSONArray;

import play.vmusic.app.Activity.Splash;

/**
 * Reply of the God_gate token request: [{Status, chat_more, chat_more2, Link}]. "ok" stores the
 * server base URL and merchant id, then looks the user up; the other states open their screens.
 */
public class TokenResponseCallback extends HttpClient.HttpCallback {
    public final Splash splash;

    public TokenResponseCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if (e != null) {
            splash.runOnUiThread(new SplashErrorRunnable(this));
            e.printStackTrace();
            return;
        }
        try {
            JSONObject gate = new JSONArray(result).getJSONObject(0);
            String status = gate.getString("Status");
            if (status.equals("ok")) {
                SharedPreferences.Editor editor = Splash.chatPrefs.edit();
                editor.putString("chat_more", gate.getString("chat_more"));
                editor.putString("chat_more2", gate.getString("chat_more2"));
                // commit() writes synchronously, so both keys are stored before the login request
                // starts.
                editor.commit();
                // The username and password are null when none were stored.
                Splash.requestLogin(splash, Splash.userProfilePrefs.getString("username", null),
                        Splash.userProfilePrefs.getString("password", null));
            } else if (status.equals("force_for_update") || status.equals("fail_to_open")) {
                splash.runOnUiThread(new GateRedirectRunnable(this, status, gate.getString("Link")));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
