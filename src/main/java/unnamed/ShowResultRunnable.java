/*
 * Turns each element of the JSON array into a track map through MusicHomeFragment.putTrackKeys and
 * appends it to the static ListMusic.musicList, so successive pages accumulate in one list.
 * Afterwards it resizes ListMusic.name to the new list size, refreshes the shared adapter and
 * hides the activity's spinner.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.ListMusic;

/** Appends a page of ListMusic's get.php reply (TRACK rows) to its list, then allows the next page. */
public class ShowResultRunnable implements Runnable {
    public final ListMusic activity;
    public final String json;

    public ShowResultRunnable(ListMusic activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                MusicHomeFragment.putTrackKeys(map, row);
                ListMusic.musicList.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after a caught parse error, so rows added before the error are still shown
        // and canPaginate does not stay false.
        ListMusic.name = new String[ListMusic.musicList.size()];
        ListMusic.adapter.notifyDataSetChanged();
        activity.canPaginate = true;
        activity.avLoadingIndicatorView.hide();
    }
}
