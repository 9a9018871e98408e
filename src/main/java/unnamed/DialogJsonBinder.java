/*
 * Fills an update dialog from a response expected to be a JSON array. The first object's fields
 * set the title, the body, two button labels and the download link. An empty Play label hides that
 * button.
 */
package unnamed;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogJsonBinder implements ApiResponse.Listener {
    public final UpdateDialog owner;

    public DialogJsonBinder(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object json) {
        JSONArray jsonArray = (JSONArray) json;
        JSONObject jsonObject = null;
        try {
            // An empty array makes getJSONObject throw JSONException, which is caught below, so
            // the dialog keeps its earlier texts.
            jsonObject = jsonArray.getJSONObject(0);

            owner.titleView.setText(String.valueOf(jsonObject.getString("Title")));
            owner.contentView.setText(String.valueOf(jsonObject.getString("ContentDialog")));
            owner.webButton.setText(String.valueOf(jsonObject.getString("bt1_web")));
            owner.googlePlayButton.setText(String.valueOf(jsonObject.getString("bt2_googleplay")));
            owner.linkUrl = jsonObject.getString("LinkDl");

            // The label was already set above, so only its visibility changes here.
            if (String.valueOf(jsonObject.getString("bt2_googleplay")).equals("")) {
                owner.googlePlayButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A missing key stops the remaining assignments, and fields set before it stay.
            e.printStackTrace();
        }
    }
}
