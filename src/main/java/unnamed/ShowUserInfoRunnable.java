/*
 * Reads the first object of the JSON array reply, saves its Coin value in the shared chat
 * preferences and shows Coin, Username and City in the activity that the callback holds.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONArray;

import play.vmusic.app.Chat.Choose_Crash;

/** gauf reply (the user's own chat profile): keeps chat_coin current and fills the header. */
public class ShowUserInfoRunnable implements Runnable {
    public final CoinRequestCallback holder;
    public final String json;

    public ShowUserInfoRunnable(CoinRequestCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONArray(json).getJSONObject(0);
            // commit() writes synchronously, and the coin is saved before any view is set, so a
            // missing Username or City later in the try still leaves chat_coin stored.
            Choose_Crash.chatPrefs.edit().putString("chat_coin", data.getString("Coin")).commit();
            holder.activity.coinText.setText(data.getString("Coin"));
            holder.activity.ownNameText.setText(data.getString("Username"));
            holder.activity.ownCityText.setText(data.getString("City"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
