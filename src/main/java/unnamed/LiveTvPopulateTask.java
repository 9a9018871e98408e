/*
 * Parses the reply into one map per channel, appends each map to the static TvActivity.tvList,
 * then refreshes the adapter and hides the loading indicator. It appends and never clears, so rows
 * already in tvList stay.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.LiveTvLoadCallback;
import play.vmusic.app.Activity.TvActivity;

/** Fills the live TV strip from getLiveTv.php rows. */
public class LiveTvPopulateTask implements Runnable {
    public final LiveTvLoadCallback callback;
    public final String json;

    public LiveTvPopulateTask(LiveTvLoadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each row keeps only ID, TvName, TvLogo and URL_Tv, all read as strings;
                // getString throws if a key is missing.
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("ID", jsonObject.getString("ID"));
                hashMap.put("TvName", jsonObject.getString("TvName"));
                hashMap.put("TvLogo", jsonObject.getString("TvLogo"));
                hashMap.put("URL_Tv", jsonObject.getString("URL_Tv"));
                TvActivity.tvList.add(hashMap);
                TvActivity.tvNames = new String[TvActivity.tvList.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.activity.tvAdapter.notifyDataSetChanged();
        callback.activity.loadingIndicator.hide();
    }
}
