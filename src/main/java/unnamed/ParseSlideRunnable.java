/*
 * Parses a JSON array of slide objects into string maps with six keys each. Each map is appended
 * to CategoryFragment's static categoryItems, and categoryTitles is resized to match.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseSlideRunnable implements Runnable {
    public final String json;

    public ParseSlideRunnable(CategoryFragment.Loader loader, String json) {
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // A parse error or a missing key ends the loop in the catch, keeping the items already
            // added; nothing here refreshes a view.
            JSONArray jsonArray = new JSONArray(this.json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("ID", jsonObject.getString("ID"));
                hashMap.put("Cover", jsonObject.getString("Cover"));
                hashMap.put("Icon", jsonObject.getString("Icon"));
                hashMap.put("Intent", jsonObject.getString("Intent"));
                hashMap.put("Title", jsonObject.getString("Title"));
                hashMap.put("Locked", jsonObject.getString("Locked"));
                CategoryFragment.categoryItems.add(hashMap);
                // categoryTitles is recreated with null slots on each pass, so its length tracks
                // the size of categoryItems.
                CategoryFragment.categoryTitles = new String[CategoryFragment.categoryItems.size()];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
