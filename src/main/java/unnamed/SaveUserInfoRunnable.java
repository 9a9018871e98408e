/*
 * Parses the splash screen's server reply as a JSON array of user records. For each record it
 * saves the VIP, invite code and request values to shared preferences, opens the main activity and
 * finishes the splash screen. Any parse error or missing key sends control to SplashErrorRunnable
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.Splash;
import play.vmusic.app.MasterActivity;

public class SaveUserInfoRunnable implements Runnable {
    public final SplashResponseCallback callback;
    public final String response;

    public SaveUserInfoRunnable(SplashResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(this.response);
            // An empty array shows nothing and leaves the splash screen open, because neither the
            // loop body nor the catch runs.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap hashMap = new HashMap();
                // getString throws JSONException when a key is absent, so one missing field aborts
                // the record before any of its values are saved.
                hashMap.put("ID", object.getString("ID"));
                hashMap.put("Username", object.getString("Username"));
                hashMap.put("Password", object.getString("Password"));
                hashMap.put("VIP", object.getString("VIP"));
                hashMap.put("Ads", object.getString("Ads"));
                hashMap.put("InviteCode", object.getString("InviteCode"));
                hashMap.put("Request", object.getString("Request"));
                // Splash.oneTimePrefs is static and must be set before this runs; otherwise edit()
                // throws NullPointerException, which the catch turns into the error screen.
                SharedPreferences.Editor edit = Splash.oneTimePrefs.edit();
                edit.putString("getVIP", object.getString("VIP"));
                edit.putString("getInviteCode", object.getString("InviteCode"));
                edit.putString("getRequest", object.getString("Request"));
                // commit writes synchronously, so the saved values are in place before
                // MasterActivity starts.
                edit.commit();

                Intent intent = new Intent(callback.splash, MasterActivity.class);
                callback.splash.startActivity(intent);
                callback.splash.finish();

            }
        } catch (Exception e) {
            // Parse errors and missing keys open the same screen as a failed request.
            e.printStackTrace();
            new SplashErrorRunnable(callback).run();
        }
    }
}
