/*
 * Parses one JSON page of category rows on the UI thread and appends them to the fragment's shared
 * static list. Each row becomes a map of seven string fields. The adapter is then told to redraw,
 * and the loading indicator is hidden whether or not parsing worked.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of the category list to CategoryFragment.artistItems, refreshes its adapter,
 * allows the next page and hides the indicator.
 */
public class ShowCategoryItemsRunnable implements Runnable {
    public final CategoryListCallback callback;
    public final String json;

    public ShowCategoryItemsRunnable(CategoryListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        CategoryFragment fragment = callback.fragment;
        try {
            // Rows are appended and the list is never cleared, so earlier pages stay in place.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // A row missing any of the seven keys throws; rows added before it remain, and
                // canLoadMore is left unchanged.
                JSONObject object = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                map.put("ID", object.getString("ID"));
                map.put("Title", object.getString("Title"));
                map.put("Intent", object.getString("Intent"));
                map.put("TitleLt", object.getString("TitleLt"));
                map.put("View", object.getString("View"));
                map.put("CoverUrl", object.getString("CoverUrl"));
                map.put("LockedList", object.getString("LockedList"));
                CategoryFragment.artistItems.add(map);
                // The array always ends up sized to the final list; for example, a page of 10 rows
                // added to 20 existing rows leaves 30 null slots.
                CategoryFragment.artistTitles = new String[CategoryFragment.artistItems.size()];
            }
            // Reached only when every row parsed; after a failure, canLoadMore keeps whatever
            // value it had before.
            fragment.canLoadMore = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.artistAdapter.notifyDataSetChanged();
        try {
            // This has its own guard, so a failure while hiding the indicator cannot skip the
            // refresh above.
            fragment.loadingIndicator.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
