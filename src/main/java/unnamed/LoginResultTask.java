/*
 * Handles a login response: parses the JSON array, stores the first user's ID, Username, Password
 * and VIP fields in the activity's profile preferences, then opens Splash and finishes the login
 * activity. Any parse or lookup failure hands off to LoginErrorTask instead.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.Splash;

public class LoginResultTask implements Runnable {
    public final LoginCallback callback;
    public final String json;
    
    public LoginResultTask(LoginCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }
    
    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(json);
            JSONObject user = array.getJSONObject(0);
            
            SharedPreferences.Editor editor =
                    callback.activity.userProfilePreferences.edit();
            editor.putString("id", user.getString("ID"));
            editor.putString("username", user.getString("Username"));
            editor.putString("password", user.getString("Password"));
            editor.putString("vip", user.getString("VIP"));
            
            // commit writes synchronously before Splash starts; if an earlier getString throws,
            // commit never runs and nothing is saved.
            editor.commit();
            
        } catch (Exception e) {
            e.printStackTrace();
            new LoginErrorTask(callback).run();
            return;
        }
        
        // Navigate to Splash
        Intent intent = new Intent(callback.activity, Splash.class);
        callback.activity.startActivity(intent);
        callback.activity.finish();
        
        callback.activity.progressDialog.dismiss();
    }
}
