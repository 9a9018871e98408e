/*
 * Parses a JSON array of music rows into maps holding seventeen string fields each and appends
 * them to the shared Detail_Music.relatedList. It then posts an adapter refresh to the UI thread
 * and hides the owner activity's loading indicator. Parsing, the list append and the indicator
 * call all run on whichever thread runs this task; only notifyDataSetChanged is posted.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.Detail_Music;

public class ParseMusicListTask implements Runnable{
    public final RelatedMusicCallback owner;
    public final String json;

    public ParseMusicListTask(RelatedMusicCallback callback, String json) {
        this.owner = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Any JSON error, including a missing key or a non-array input, stops parsing at that row;
        // rows already added stay in the list, and the refresh and hide below still run.
        try {
            JSONArray array = new JSONArray(this.json);
            for(int i = 0; i < array.length(); i++){
                JSONObject row = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                map.put("ID", row.getString("ID"));
                map.put("Name", row.getString("Name"));
                map.put("Artist", row.getString("Artist"));
                map.put("Model", row.getString("Model"));
                map.put("Link", row.getString("Link"));
                map.put("Img", row.getString("Img"));
                map.put("NamesAlbum", row.getString("NamesAlbum"));
                map.put("Date",row.getString("Date"));
                map.put("View",row.getString("View"));
                map.put("Likes",row.getString("Likes"));
                map.put("Liked",row.getString("Liked"));
                map.put("Faves", row.getString("Faves"));
                map.put("Faved",row.getString("Faved"));
                map.put("Category",row.getString("Category"));
                map.put("MusicType",row.getString("MusicType"));
                map.put("MusicText",row.getString("MusicText"));
                map.put("Best",row.getString("Best"));
                // Rows are appended, not replaced, so running the task twice leaves both batches
                // in the shared list.
                Detail_Music.relatedList.add(map);
                // relatedNames is reallocated on every row to the list's current size, so after
                // the loop it is a fresh array of null entries sized to the whole list, earlier
                // entries included.
                this.owner.activity.relatedNames = new String[Detail_Music.relatedList.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is told about the new rows on the UI thread, which is also where the list
        // view redraws.
        this.owner.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Detail_Music.relatedAdapter.notifyDataSetChanged();
            }
        });
        this.owner.activity.loadingIndicator.hide();
    }
}
