/*
 * Success path of the popular-tracks request, and home of the key list and parser shared with
 * NewArtistsLoadTask and NewArtistClickListener. run parses into ArtistPage's static list, then
 * sizes the name array, refreshes the adapter and shows the page.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;

/**
 * Appends the artist's popular tracks to ArtistPage.popularArtists, sizes popularArtistNames to
 * match, refreshes the list and shows the page's info views. Runs on the UI thread.
 */
public class PopularArtistsLoadTask implements Runnable {
    /** The track keys every list row carries; Detail_Music reads them all as extras. */
    static final String[] TRACK_KEYS = {"ID", "Name", "Artist", "Model", "Link", "Img", "NamesAlbum", "Date", "View",
            "Likes", "Liked", "Faves", "Faved", "Category", "MusicType", "MusicText", "Best"};

    public final ArtistPage.PopularArtistsCallback owner;
    public final String json;

    public PopularArtistsLoadTask(ArtistPage.PopularArtistsCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    /** One map per array element; a parse error keeps the rows read before it. */
    static void parse(String json, java.util.List<HashMap<String, Object>> list) {
        try {
            // A reply that is not a JSON array throws here and leaves the list unchanged.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                for (String key : TRACK_KEYS) {
                    // getString throws on a missing key, so that element's partly filled map is
                    // dropped and parsing stops.
                    map.put(key, object.getString(key));
                }
                // Added only once all keys are read, so every row in the list carries the full key
                // set.
                list.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        parse(json, ArtistPage.popularArtists);
        // Sized after parsing to match the list; 12 rows give 12 slots.
        ArtistPage.popularArtistNames = new String[ArtistPage.popularArtists.size()];
        ArtistPage.popularAdapter.notifyDataSetChanged();
        // The info views are shown even when parsing failed and no rows were added.
        ArtistPage.showInfoViews(owner.artistPage);
        owner.artistPage.avi.hide();
    }
}
