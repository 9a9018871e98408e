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
            JSONArray jsonArray1 = new JSONArray(json);
            JSONObject obj1 = jsonArray1.getJSONObject(0);

            // Save username, password, coin
            SharedPreferences.Editor Editor = chatCallback.chatSection.chatPreferences.edit();
            Editor.putString("chat_user", obj1.getString("Username"));
            Editor.putString("chat_pass", obj1.getString("Password"));
            Editor.putString("chat_coin", obj1.getString("Coin"));
            Editor.putString("chat_age", obj1.getString("Age"));
            Editor.putString("chat_city", obj1.getString("City"));
            Editor.putString("chat_image", obj1.getString("Image"));
            Editor.putString("chat_bio", obj1.getString("Bio"));
            Editor.putString("chat_rel", obj1.getString("Rel"));
            Editor.putString("chat_gender", obj1.getString("Gender"));
            Editor.putString("chat_bl", obj1.getString("Bl"));
            Editor.putString("chat_vip", obj1.getString("VIP"));
            Editor.putString("chat_di", obj1.getString("DI"));
            Editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            new ChatRequestFailedTask(chatCallback).run();
            return;
        }

        chatCallback.progressDialog.dismiss();

        if (chatCallback.chatSection.chatPreferences.getString("chat_bl", null).equals("1")) {
            Toast.makeText(chatCallback.chatSection, "حساب شما به دلیل نقض قوانین مسدود شده است.", Toast.LENGTH_LONG).show();
        } else {
            Intent myIntent = new Intent(chatCallback.chatSection, Choose_Crash.class);
            chatCallback.chatSection.startActivity(myIntent);
            chatCallback.chatSection.finish();
        }
    }
}
