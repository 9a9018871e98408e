/*
 * UI-thread task that parses one page with the shared addArtists helper into the static
 * featuredItems, then resizes featuredTitles, notifies featuredAdapter and hides the indicator.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of the full artist list (get_all_list) to the featured list, refreshes it and
 * allows the next page.
 */
public class ArtistsResultTask implements Runnable {
    public final ArtistListFragment.Loader loader;
    public final String json;

    public ArtistsResultTask(ArtistListFragment.Loader loader, String json) {
        this.loader = loader;
        this.json = json;
    }

    /** Appends the ARTIST rows of a JSON array to list; a missing key ends the loop. */
    static void addArtists(String json, List<HashMap<String, Object>> list) throws Exception {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            HashMap<String, Object> map = new HashMap<>();
            for (String key : new String[]{"ID", "ArtistUser", "SearchWay", "Cover", "About", "Instagram", "Web", "Follow", "Following"}) {
                map.put(key, object.getString(key));
            }
            list.add(map);
        }
    }

    @Override
    public void run() {
        try {
            ArtistsResultTask.addArtists(json, ArtistListFragment.featuredItems);
            // Reached only when every row has parsed, so a bad page does not turn paging back on.
            loader.fragment.hasMoreItems = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure; with 10 rows already listed and 5 new ones, the array
        // gets 15 slots.
        ArtistListFragment.featuredTitles = new String[ArtistListFragment.featuredItems.size()];
        ArtistListFragment.featuredAdapter.notifyDataSetChanged();
        loader.fragment.loadingIndicator.hide();
    }
}
