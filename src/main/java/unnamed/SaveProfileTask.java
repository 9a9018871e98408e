/*
 * Parses a JSON array from the server, stores the first element's profile fields in the chat
 * preferences, then decides where the user goes next. Any parsing or missing-field error hands off
 * to ChatRequestFailedTask and returns before the progress dialog is dismissed. On success, an
 * account whose "Bl" value is "1" gets a toast and stays on this screen. Otherwise Choose_Crash is
 * started and this activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Chat.Choose_Crash;

public class SaveProfileTask implements Runnable {
    public final ChatCallback chatCallback;
    public final String json;

    public SaveProfileTask(ChatCallback chatCallback, String json) {
        this.chatCallback = chatCallback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(json);
            // Only the first object in the array is read; an empty array throws and takes the
            // failure path.
            JSONObject profile = array.getJSONObject(0);

            // Save username, password, coin
            SharedPreferences.Editor editor = chatCallback.chatSection.chatPreferences.edit();
            editor.putString("chat_user", profile.getString("Username"));
            editor.putString("chat_pass", profile.getString("Password"));
            editor.putString("chat_coin", profile.getString("Coin"));
            editor.putString("chat_age", profile.getString("Age"));
            editor.putString("chat_city", profile.getString("City"));
            editor.putString("chat_image", profile.getString("Image"));
            editor.putString("chat_bio", profile.getString("Bio"));
            editor.putString("chat_rel", profile.getString("Rel"));
            editor.putString("chat_gender", profile.getString("Gender"));
            editor.putString("chat_bl", profile.getString("Bl"));
            editor.putString("chat_vip", profile.getString("VIP"));
            editor.putString("chat_di", profile.getString("DI"));
            // Every key must be present, because getString throws on a missing one; in that case
            // nothing is committed.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            new ChatRequestFailedTask(chatCallback).run();
            return;
        }

        chatCallback.progressDialog.dismiss();

        if (chatCallback.chatSection.chatPreferences.getString("chat_bl", null).equals("1")) {
            Toast.makeText(chatCallback.chatSection, "حساب شما به دلیل نقض قوانین مسدود شده است.", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(chatCallback.chatSection, Choose_Crash.class);
            chatCallback.chatSection.startActivity(intent);
            chatCallback.chatSection.finish();
        }
    }
}
