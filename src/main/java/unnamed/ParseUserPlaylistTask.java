/*
 * Parses a JSON array of artist records into maps and appends them to UserPlayList's shared static
 * artistData. It then posts an adapter refresh to the UI thread and hides the loading indicator.
 * Parsing and the final steps each catch their own exceptions, so a bad payload still ends with
 * the refresh posted and the indicator hidden.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.UserPlayList;

public class ParseUserPlaylistTask implements Runnable {

    public final UserPlayList.ArtistListCallback owner;
    public final String json;

    public ParseUserPlaylistTask(UserPlayList.ArtistListCallback playList, String json) {
        this.owner = playList;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(json);

            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap<String, Object> artistMap = new HashMap<>();

                // getString throws when a key is missing, which ends the loop; records added
                // before that stay in artistData.
                artistMap.put("ID", object.getString("ID"));
                artistMap.put("ArtistUser", object.getString("ArtistUser"));
                artistMap.put("SearchWay", object.getString("SearchWay"));
                artistMap.put("Cover", object.getString("Cover"));
                artistMap.put("About", object.getString("About"));
                artistMap.put("Instagram", object.getString("Instagram"));
                artistMap.put("Web", object.getString("Web"));
                artistMap.put("Follow", object.getString("Follow"));
                artistMap.put("Following", object.getString("Following"));

                UserPlayList.artistData.add(artistMap);
                // Artistname is reallocated to the new list size on every record, so it ends as an
                // array of nulls with one slot per entry.
                UserPlayList.Artistname =
                        new String[UserPlayList.artistData.size()];

                // The refresh view is shown as soon as any record has a non-empty ID.
                if (!(object.getString("ID").equals(""))) {
                    owner.activity.RefreshTextView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserPlayList.artistAdapter.notifyDataSetChanged();
            }
        });

        try {
            owner.activity.loadingIndicator.hide();
            UserPlayList.showVipButton(owner.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
