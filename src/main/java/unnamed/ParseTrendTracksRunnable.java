/*
 * Worker for the trend search reply. It parses on the calling thread into MusicSearchFragment's
 * static nameList and nameArray. Only the adapter refresh is posted to the UI thread, through the
 * callback's fragment.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a JSON array of music entries into maps added to MusicSearchFragment.nameList.
 */
public class ParseTrendTracksRunnable implements Runnable {

    /**
     * Raw reply body, parsed once for each run.
     */
    public final String json;
    /**
     * Supplies the fragment whose activity runs the adapter refresh.
     */
    public final MusicSearchCallback owner;

    public ParseTrendTracksRunnable(MusicSearchCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            // A body that is not a JSON array throws here, so nothing is added; the refresh below
            // still runs.
            JSONArray array = new JSONArray(json);
            // Elements are read in order, so the list keeps the order of the reply.
            for (int i = 0; i < array.length(); i++) {
                // Each field is read with getString, so a missing key throws and ends parsing;
                // entries added before it stay.
                JSONObject jsonObject = array.getJSONObject(i);

                // Every value is stored as a string, counts such as Likes and View included.
                HashMap<String, Object> map = new HashMap<String, Object>();

                // Copied verbatim under the same key name as in the reply.
                map.put("ID", jsonObject.getString("ID"));
                map.put("Name", jsonObject.getString("Name"));
                map.put("Artist", jsonObject.getString("Artist"));
                map.put("Model", jsonObject.getString("Model"));
                map.put("Link", jsonObject.getString("Link"));
                map.put("Img", jsonObject.getString("Img"));
                map.put("View", jsonObject.getString("View"));
                map.put("NamesAlbum", jsonObject.getString("NamesAlbum"));
                map.put("Likes", jsonObject.getString("Likes"));
                map.put("Liked", jsonObject.getString("Liked"));
                map.put("Faves", jsonObject.getString("Faves"));
                map.put("Faved", jsonObject.getString("Faved"));
                map.put("Date", jsonObject.getString("Date"));
                map.put("Category", jsonObject.getString("Category"));
                map.put("MusicType", jsonObject.getString("MusicType"));
                map.put("MusicText", jsonObject.getString("MusicText"));
                // Best is the last field read, so an entry is added only when all seventeen keys
                // are present.
                map.put("Best", jsonObject.getString("Best"));
                // The list is only appended to here, so repeated runs add up.
                MusicSearchFragment.nameList.add(map);

                // Reallocated after each row so its length always equals nameList.size(); after
                // three rows it is a new array of three nulls.
                MusicSearchFragment.nameArray = new String[MusicSearchFragment.nameList.size()];

            }


        } catch (Exception e) {
            // اگر مشکلی پیدا شد اینجا نمایش داده میشه
            e.printStackTrace();
        }

        // The adapter is refreshed on the UI thread, even after a parse error.
        this.owner.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the static adapter, not one held by this task, so it refreshes whichever
                // adapter the fragment holds at that moment.
                MusicSearchFragment.nameAdapter.notifyDataSetChanged();
            }
        });
    }
}
