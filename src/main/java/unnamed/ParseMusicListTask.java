package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Fills Detail_Music.relatedList from a JSON array, then refreshes the adapter and hides the
 * loading indicator.
 */
public class ParseMusicListTask implements Runnable{
    public final RelatedMusicCallback owner;
    public final String json;

    public ParseMusicListTask(RelatedMusicCallback inst, String json) {
        this.owner = inst;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Any parse error stops the loop. Entries already added stay, and the steps after the
            // catch still run.
            JSONArray obj = new JSONArray(this.json);
            for(int i = 0; i < obj.length(); i++){
                JSONObject myobj = obj.getJSONObject(i);
                // Every field is stored as a String. getString throws when a key is missing,
                // ending the whole parse.
                HashMap<String, Object> map = new HashMap<>();
                map.put("ID", myobj.getString("ID"));
                map.put("Name", myobj.getString("Name"));
                map.put("Artist", myobj.getString("Artist"));
                map.put("Model", myobj.getString("Model"));
                map.put("Link", myobj.getString("Link"));
                map.put("Img", myobj.getString("Img"));
                map.put("NamesAlbum", myobj.getString("NamesAlbum"));
                map.put("Date",myobj.getString("Date"));
                map.put("View",myobj.getString("View"));
                map.put("Likes",myobj.getString("Likes"));
                map.put("Liked",myobj.getString("Liked"));
                map.put("Faves", myobj.getString("Faves"));
                map.put("Faved",myobj.getString("Faved"));
                map.put("Category",myobj.getString("Category"));
                map.put("MusicType",myobj.getString("MusicType"));
                map.put("MusicText",myobj.getString("MusicText"));
                map.put("Best",myobj.getString("Best"));
                // The list is static and never cleared here, so each run appends to earlier
                // entries.
                Detail_Music.relatedList.add(map);
                // Rebuilt on every entry to the list's current size. Its elements are all null.
                this.owner.activity.relatedNames = new String[Detail_Music.relatedList.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the adapter refresh is posted to the UI thread. The indicator is hidden on the
        // current thread.
        this.owner.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Detail_Music.relatedAdapter.notifyDataSetChanged();
            }
        });
        this.owner.activity.loadingIndicator.hide();
    }
}
