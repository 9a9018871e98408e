/*
 * Click handler for a music list item that opens the Detail_Music screen with the item's data,
 * with a gate for items marked "Best". When "Best" is "1", the user needs a saved username and a
 * "getVIP" preference equal to "1"; otherwise a toast or a VIP offer dialog appears and nothing
 * opens. Every other item opens directly. Each opening path copies the same fourteen fields, plus
 * MusicType, MusicText and Best, from the map into the intent, together with the list position and
 * a fixed "Where" value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

public class DetailClickListener implements View.OnClickListener {
    /**
     * Item data keyed by field name; each copied value keeps the same key in the intent.
     */
    public final HashMap extras;
    /**
     * Adapter position of the clicked item, sent as a string extra named "Position".
     */
    public final int position;
    public final MusicHomeFragment.VideoAdapter holder;

    public DetailClickListener(MusicHomeFragment.VideoAdapter holder, HashMap extras, int position) {
        this.holder = holder;
        this.extras = extras;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // extras must hold a "Best" entry, because equals is called on its value; only the exact
        // string "1" takes the gated path.
        if (extras.get("Best").equals("1")) {
            String username = holder.outer.userPrefs.getString("username", "");
            // An empty or missing username shows the not-VIP toast and opens nothing.
            if (username.equals("")) {
                Toast.makeText(holder.outer.getActivity(), holder.outer.getResources().getString(R.string.text_not_vip_song),Toast.LENGTH_LONG).show();
                return;
            } else {
                // The VIP flag comes from a separate preferences object, oneTimePrefs, and
                // defaults to an empty string.
                String vip = holder.outer.oneTimePrefs.getString("getVIP", "");
                // Any "getVIP" value other than "1", or none, shows the login dialog instead of the
                // detail screen.
                if (vip.equals("1")) {
                    intent = new Intent(holder.outer.getActivity(), Detail_Music.class);
                    // Copy extras to intent
                    IntentUtils.putExtraFromMap(extras, "ID", intent, "ID");
                    IntentUtils.putExtraFromMap(extras, "Name", intent, "Name");
                    IntentUtils.putExtraFromMap(extras, "Artist", intent, "Artist");
                    IntentUtils.putExtraFromMap(extras, "Model", intent, "Model");
                    IntentUtils.putExtraFromMap(extras, "Link", intent, "Link");
                    IntentUtils.putExtraFromMap(extras, "Img", intent, "Img");
                    IntentUtils.putExtraFromMap(extras, "NamesAlbum", intent, "NamesAlbum");
                    IntentUtils.putExtraFromMap(extras, "Date", intent, "Date");
                    IntentUtils.putExtraFromMap(extras, "View", intent, "View");
                    IntentUtils.putExtraFromMap(extras, "Likes", intent, "Likes");
                    IntentUtils.putExtraFromMap(extras, "Liked", intent, "Liked");
                    IntentUtils.putExtraFromMap(extras, "Faves", intent, "Faves");
                    IntentUtils.putExtraFromMap(extras, "Faved", intent, "Faved");
                    IntentUtils.putExtraFromMap(extras, "Category", intent, "Category");
                } else {
                    VipOfferDialog loginDialog = new VipOfferDialog(holder.outer.getActivity());
                    loginDialog.show();
                    return;
                }
            }
        } else {
            // Items not marked "Best" skip both preference checks and get the same fourteen-field
            // copy as the VIP branch.
            intent = new Intent(holder.outer.getActivity(), Detail_Music.class);
            // Copy extras to intent
            IntentUtils.putExtraFromMap(extras, "ID", intent, "ID");
            IntentUtils.putExtraFromMap(extras, "Name", intent, "Name");
            IntentUtils.putExtraFromMap(extras, "Artist", intent, "Artist");
            IntentUtils.putExtraFromMap(extras, "Model", intent, "Model");
            IntentUtils.putExtraFromMap(extras, "Link", intent, "Link");
            IntentUtils.putExtraFromMap(extras, "Img", intent, "Img");
            IntentUtils.putExtraFromMap(extras, "NamesAlbum", intent, "NamesAlbum");
            IntentUtils.putExtraFromMap(extras, "Date", intent, "Date");
            IntentUtils.putExtraFromMap(extras, "View", intent, "View");
            IntentUtils.putExtraFromMap(extras, "Likes", intent, "Likes");
            IntentUtils.putExtraFromMap(extras, "Liked", intent, "Liked");
            IntentUtils.putExtraFromMap(extras, "Faves", intent, "Faves");
            IntentUtils.putExtraFromMap(extras, "Faved", intent, "Faved");
            IntentUtils.putExtraFromMap(extras, "Category", intent, "Category");
        }
        // Copy extras to intent
        IntentUtils.putExtraFromMap(extras, "MusicType", intent, "MusicType");
        // These extras are copied on every opening path, after the fields set in the branch.
        IntentUtils.putExtraFromMap(extras, "MusicText", intent, "MusicText");
        IntentUtils.putExtraFromMap(extras, "Best", intent, "Best");
        // position is converted to a String, so the receiving screen reads it as a string extra
        // and not an int.
        intent.putExtra("Position", String.valueOf(position));
        intent.putExtra("Where", "Co");
        // Only reached when intent was assigned, because both gated refusals return early.
        holder.outer.startActivity(intent);
    }
}
