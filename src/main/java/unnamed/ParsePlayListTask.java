/*
 * Success path of the playlist request. It parses the JSON array into maps keyed by
 * MusicHomeFragment.TRACK_KEYS on UserPlayList's static list. It then refreshes the adapter, the
 * indicator and the VIP offer on the activity reached through the callback.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.UserPlayList;

/**
 * Appends one page of the user's playlist (TRACK rows) to UserPlayList.playLists, refreshes the
 * list, allows the next page, hides the indicator and offers VIP to non-VIP users.
 */
public class ParsePlayListTask implements Runnable {
    public final UserPlayList.ListRequestCallback owner;
    public final String json;

    public ParsePlayListTask(UserPlayList.ListRequestCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        UserPlayList activity = owner.activity;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                for (String key : MusicHomeFragment.TRACK_KEYS) {
                    // getString throws on a missing key and ends the loop. Rows added before it
                    // stay.
                    map.put(key, object.getString(key));
                }
                UserPlayList.playLists.add(map);
                // Reallocated on every row so its length follows the list size.
                UserPlayList.Listname = new String[UserPlayList.playLists.size()];
            }
            // Set only when every row parsed; after a parse error Active keeps its previous value.
            activity.Active = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the rows read before it still appear.
        UserPlayList.playListAdapter.notifyDataSetChanged();
        // A separate try, so a failure here is only printed; the adapter refresh has already run.
        try {
            activity.loadingIndicator.hide();
            UserPlayList.showVipButton(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
