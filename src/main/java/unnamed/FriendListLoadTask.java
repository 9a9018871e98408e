/*
 * Parses a JSON array of friend rows. Each row's Username, AllMessage, More and Image strings go
 * into a new map appended to the shared static Friend_list.friends. Friend_list.adapter is then
 * refreshed and the loading indicator hidden. friendNames is replaced after every row with an
 * array sized to the list, so two new friends after three existing ones leave it with length 5.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Chat.Friend_list;

/** Adds the getFriends rows to Friend_list.friends, grows friendNames to match and refreshes the list. */
public class FriendListLoadTask implements Runnable {
    public final Friend_list.LoadCallback holder;
    public final String json;

    public FriendListLoadTask(Friend_list.LoadCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(json);
            // An empty array adds nothing and leaves friendNames unchanged.
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                map.put("Username", row.getString("Username"));
                map.put("AllMessage", row.getString("AllMessage"));
                map.put("More", row.getString("More"));
                map.put("Image", row.getString("Image"));
                Friend_list.friends.add(map);
                Friend_list.friendNames = new String[Friend_list.friends.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Friend_list.adapter.notifyDataSetChanged();
        holder.outer.loadingIndicator.hide();
    }
}
