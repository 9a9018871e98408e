/*
 * Parses the response as a JSON array, builds one HashMap per object from seventeen string fields
 * read by name, and appends each map to the static songList. Afterwards it sets canLoadMore, posts
 * notifyDataSetChanged of the static songAdapter to the UI thread and hides the owner's loading
 * indicator. On a parse error the stack trace is printed, maps added before the error stay,
 * canLoadMore is left unchanged, and the adapter refresh and the hide still run.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a JSON array of music items and appends each to the shared MusicSearchFragment.songList.
 * Entries already there are kept.
 */
public class MusicListLoader implements Runnable {
    public MusicListLoader(SongSearchCallback holder, String response) {
        this.holder = holder;
        this.response = response;
    }

    public final SongSearchCallback holder;
    public final String response;

    @Override
    public void run() {

        try {
            // An empty array adds nothing but still sets canLoadMore.
            JSONArray jArray = new JSONArray(response);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<String, Object>();
                // getString throws JSONException when a key is missing, which ends the loop, so
                // this object and all later ones are skipped.
                String ID = jObject.getString("ID");
                String Name = jObject.getString("Name");
                String Artist = jObject.getString("Artist");
                String Model = jObject.getString("Model");
                String Link = jObject.getString("Link");
                String Img = jObject.getString("Img");
                String NamesAlbum = jObject.getString("NamesAlbum");
                String Date = jObject.getString("Date");
                String View = jObject.getString("View");
                String Likes = jObject.getString("Likes");
                String Liked = jObject.getString("Liked");
                String Faves = jObject.getString("Faves");
                String Faved = jObject.getString("Faved");
                String Category = jObject.getString("Category");
                String MusicType = jObject.getString("MusicType");
                String MusicText = jObject.getString("MusicText");
                String Best = jObject.getString("Best");
                map.put("ID", ID);
                map.put("Name", Name);
                map.put("Artist", Artist);
                map.put("Model", Model);
                map.put("Link", Link);
                map.put("Img", Img);
                map.put("NamesAlbum", NamesAlbum);
                map.put("Date", Date);
                map.put("View", View);
                map.put("Likes", Likes);
                map.put("Liked", Liked);
                map.put("Faves", Faves);
                map.put("Faved", Faved);
                map.put("Category", Category);
                map.put("MusicType", MusicType);
                map.put("MusicText", MusicText);
                map.put("Best", Best);
                MusicSearchFragment.songList.add(map);
                // Replaced after each add by a new empty array sized to the list; for example, 10
                // existing songs and 3 new ones give sizes 11, 12 and 13, and the last array, with
                // 13 null slots, is kept.
                holder.owner.songArray = new String[MusicSearchFragment.songList.size()];
            }
            // A page came in, so scrolling to the end may ask for the next one.
            holder.owner.canLoadMore = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adapter changes must reach the view on the main thread, while this Runnable may run on
        // another thread.
        holder.owner.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MusicSearchFragment.songAdapter.notifyDataSetChanged();
            }
        });

        try {
            holder.owner.loadingIndicator.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
