/*
 * Turns a tap on a related-track row into a new Detail_Music screen for that track. The adapter
 * gives access to the host activity, the row map supplies every extra, and the row index travels
 * along as text. Model "4" rows must pass a VIP gate first, while all other rows open directly.
 * The click also replaces the host's userPrefs field as a side effect.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * Opens Detail_Music for a row of the related tracks. Items with Model "4" need a logged-in VIP
 * user.
 */
public class RelatedMusicClickListener implements View.OnClickListener {

    /**
     * Adapter whose detailMusic is the host used for preferences, toasts and starting the new
     * screen.
     */
    public final Detail_Music.RelatedAdapter owner;
    /**
     * Raw row map from the related list; it must contain Model, because the click calls equals on
     * that value.
     */
    public final HashMap item;
    /**
     * Row index in the adapter, sent as the Position extra.
     */
    public final int position;

    public RelatedMusicClickListener(Detail_Music.RelatedAdapter adapter, HashMap data, int index) {
        owner = adapter;
        item = data;
        position = index;
    }

    @Override
    public void onClick(View v) {
        // Preferences are fetched again on every click, so the VIP check below sees values saved
        // since the activity was created.
        Detail_Music host = owner.detailMusic;
        // The fetched preferences replace the host's userPrefs field, so the host keeps this fresh
        // instance after the click.
        host.userPrefs = host.getApplicationContext()
                .getSharedPreferences("UserProfile", Context.MODE_PRIVATE);

        Intent target;
        // Model "4" items open only for a non-empty stored username together with a one-time
        // "getVIP" value of "1"; otherwise a toast is shown and nothing is launched.
        if (item.get("Model").equals("4")) {
            // With the empty default, a missing username fails the gate the same way as a stored
            // blank one.
            String username = host.userPrefs.getString("username", "");
            if (username.equals("")
                    || !host.oneTimePrefs.getString("getVIP", "").equals("1")) {
                Toast.makeText(host, host.getResources().getString(R.string.needVip), Toast.LENGTH_LONG).show();
                return;
            }
            // Both branches copy the same keys under the same names; the VIP gate is the only
            // difference between them.
            target = new Intent(owner.detailMusic, Detail_Music.class);
            IntentUtils.putExtraFromMap(item, "ID", target, "ID");
            IntentUtils.putExtraFromMap(item, "Name", target, "Name");
            IntentUtils.putExtraFromMap(item, "Artist", target, "Artist");
            // Model is forwarded as well, so the opened screen receives the same value that chose
            // this branch.
            IntentUtils.putExtraFromMap(item, "Model", target, "Model");
            IntentUtils.putExtraFromMap(item, "Link", target, "Link");
            IntentUtils.putExtraFromMap(item, "Img", target, "Img");
            IntentUtils.putExtraFromMap(item, "NamesAlbum", target, "NamesAlbum");
            IntentUtils.putExtraFromMap(item, "Date", target, "Date");
            IntentUtils.putExtraFromMap(item, "View", target, "View");
            IntentUtils.putExtraFromMap(item, "Likes", target, "Likes");
            IntentUtils.putExtraFromMap(item, "Liked", target, "Liked");
            IntentUtils.putExtraFromMap(item, "Faves", target, "Faves");
            IntentUtils.putExtraFromMap(item, "Faved", target, "Faved");
            IntentUtils.putExtraFromMap(item, "Category", target, "Category");
        } else {
            // Rows of any other model need neither a username nor the getVIP value.
            target = new Intent(owner.detailMusic, Detail_Music.class);
            IntentUtils.putExtraFromMap(item, "ID", target, "ID");
            IntentUtils.putExtraFromMap(item, "Name", target, "Name");
            IntentUtils.putExtraFromMap(item, "Artist", target, "Artist");
            IntentUtils.putExtraFromMap(item, "Model", target, "Model");
            IntentUtils.putExtraFromMap(item, "Link", target, "Link");
            IntentUtils.putExtraFromMap(item, "Img", target, "Img");
            IntentUtils.putExtraFromMap(item, "NamesAlbum", target, "NamesAlbum");
            IntentUtils.putExtraFromMap(item, "Date", target, "Date");
            IntentUtils.putExtraFromMap(item, "View", target, "View");
            IntentUtils.putExtraFromMap(item, "Likes", target, "Likes");
            IntentUtils.putExtraFromMap(item, "Liked", target, "Liked");
            IntentUtils.putExtraFromMap(item, "Faves", target, "Faves");
            IntentUtils.putExtraFromMap(item, "Faved", target, "Faved");
            IntentUtils.putExtraFromMap(item, "Category", target, "Category");
        }
        // These extras are copied for every item, whichever branch ran.
        IntentUtils.putExtraFromMap(item, "MusicType", target, "MusicType");
        IntentUtils.putExtraFromMap(item, "MusicText", target, "MusicText");
        IntentUtils.putExtraFromMap(item, "Best", target, "Best");
        // The position travels as text, e.g. index 3 becomes "3"; "Where" marks the launch as
        // coming from search.
        target.putExtra("Position", String.valueOf(position));
        target.putExtra("Where", "Search");
        // Started from the host with no flags, so the new screen opens on top of the current one
        // and back returns to it.
        owner.detailMusic.startActivity(target);
    }
}
