/*
 * Turns the slider reply into one HashMap per array element, holding the eight string fields ID,
 * Cover, Title, Content, WDO, Icon, Color and More, and appends them to the static
 * MusicHomeFragment.sliderData. Once parsing ends, whether it succeeded or not, it asks the static
 * sliderAdapter to redraw through runOnUiThread and hides the fragment's indicator.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a JSON array of slider items and appends each one to the shared sliderData as a map.
 * Existing entries are kept.
 */
public class SliderListLoader implements Runnable {
    /**
     * The adapter is kept only to reach its fragment, which supplies both the activity and the
     * loading indicator.
     */
    public SliderListLoader(MusicHomeFragment.SliderAdapter holder, String response) {
        this.holder = holder;
        this.response = response;
    }

    public final MusicHomeFragment.SliderAdapter holder;
    public final String response;

    @Override
    public void run() {
        // A missing key or bad JSON ends the loop. Items added before the failure stay, and the
        // refresh and hide below still run.
        try {
            JSONArray jArray = new JSONArray(response);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<String, Object>();
                // All eight fields are read before anything is put or added, so a row with a
                // missing field never enters sliderData half-filled.
                String ID = jObject.getString("ID");
                String Cover = jObject.getString("Cover");
                String Title = jObject.getString("Title");
                String Content = jObject.getString("Content");
                String WDO = jObject.getString("WDO");
                String Icon = jObject.getString("Icon");
                String Color = jObject.getString("Color");
                String More = jObject.getString("More");
                map.put("ID", ID);
                map.put("Cover", Cover);
                map.put("Title", Title);
                map.put("Content", Content);
                map.put("WDO", WDO);
                map.put("Icon", Icon);
                map.put("Color", Color);
                map.put("More", More);
                // Appends rather than replaces, so rows from an earlier load remain, and running
                // this twice with the same reply lists every item twice.
                MusicHomeFragment.sliderData.add(map);
                // Reallocated for every item at the current list size, so sliderKeys always holds
                // only nulls.
                MusicHomeFragment.sliderKeys = new String[MusicHomeFragment.sliderData.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The static sliderAdapter is read when the posted task runs, not when it is
                // posted.
                MusicHomeFragment.sliderAdapter.notifyDataSetChanged();
            }
        });
        // Runs on the thread that called run(), not on the UI thread used for the refresh.
        holder.fragment.loadingIndicator.hide();
    }
}
