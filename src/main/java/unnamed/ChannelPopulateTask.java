/*
 * UI-thread task that parses a JSON array of channels into the static movieList, keeping eight
 * string fields per row, then refreshes movieAdapter and hides the indicator.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.TvActivity;
import play.vmusic.app.Activity.TvChannelLoadCallback;

/** Appends one page of getTV.php rows to the TV grid and allows the next page. */
public class ChannelPopulateTask implements Runnable {
    public final TvChannelLoadCallback callback;
    public final String json;

    public ChannelPopulateTask(TvChannelLoadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                // getString throws when a key is missing, so one incomplete row ends the loop, and
                // the rows before it stay in movieList.
                hashMap.put("ID", jsonObject.getString("ID"));
                hashMap.put("Title", jsonObject.getString("Title"));
                hashMap.put("ImgURL", jsonObject.getString("ImgURL"));
                hashMap.put("VideoURL", jsonObject.getString("VideoURL"));
                hashMap.put("Caption", jsonObject.getString("Caption"));
                hashMap.put("View", jsonObject.getString("View"));
                hashMap.put("InstagramID", jsonObject.getString("InstagramID"));
                hashMap.put("Model", jsonObject.getString("Model"));
                TvActivity.movieList.add(hashMap);
                // Rebuilt for each row to match the list size: 20 rows already listed plus 4 new
                // ones ends at length 24.
                TvActivity.movieTitles = new String[TvActivity.movieList.size()];
            }
            // Set only after the whole page has parsed, so a bad page does not allow another load.
            callback.activity.canLoadMore = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after success and failure alike, so the grid shows whatever rows were added.
        callback.activity.movieAdapter.notifyDataSetChanged();
        callback.activity.loadingIndicator.hide();
    }
}
