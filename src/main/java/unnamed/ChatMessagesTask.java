/*
 * Parses a JSON array of message rows. Each row's FROMU, TOU and Message strings go into a new
 * map, which is appended to the shared static Chat.messages list. Chat.adapter is then refreshed
 * and the owner's loading indicator hidden. Chat.messageSlots is replaced after every row with a
 * fresh array sized to the list, so three new rows on top of two existing messages leave it with
 * length 5.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Chat.Chat;

/** Adds the geMassage rows to Chat.messages, grows messageSlots to match and refreshes the list. */
public class ChatMessagesTask implements Runnable {
    public final Chat.LoadCallback owner;
    public final String json;

    public ChatMessagesTask(Chat.LoadCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(json);
            // An empty array adds nothing and leaves messageSlots as it was.
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                map.put("FROMU", row.getString("FROMU"));
                map.put("TOU", row.getString("TOU"));
                map.put("Message", row.getString("Message"));
                Chat.messages.add(map);
                Chat.messageSlots = new String[Chat.messages.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Chat.adapter.notifyDataSetChanged();
        owner.chat.loadingIndicator.hide();
    }
}
