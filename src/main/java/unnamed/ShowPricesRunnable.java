/*
 * Rebuilds the static price list from a JSON reply on the UI thread and tells the adapter to
 * redraw.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import play.vmusic.app.GoToVip;

/** Price.php rows (ID, Title, Content, Cost, OffPercent) into the price list. */
public class ShowPricesRunnable implements Runnable {
    public final GoToVip.HideProgressListener parent;
    public final String json;

    public ShowPricesRunnable(GoToVip.HideProgressListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray(json);
            // The list is cleared only after the JSON array parses, so malformed text keeps the
            // previous prices.
            GoToVip.priceItems.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                HashMap<String, Object> item = new HashMap<String, Object>();
                // A row missing any key stops parsing there, keeping the rows already added from
                // this reply.
                item.put("ID", row.getString("ID"));
                item.put("Title", row.getString("Title"));
                item.put("Content", row.getString("Content"));
                item.put("Cost", row.getString("Cost"));
                item.put("OffPercent", row.getString("OffPercent"));
                GoToVip.priceItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The array is resized whether or not parsing succeeded; for example, five rows give a
        // five-slot array of nulls.
        GoToVip.priceLabels = new String[GoToVip.priceItems.size()];
        // The adapter is notified even after a failure, so the list shows whatever rows are
        // present.
        parent.owner.adapter.notifyDataSetChanged();
    }
}
