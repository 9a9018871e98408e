/*
 * Handles a click on one search-result song row by opening the Detail_Music screen, with the row's
 * fields copied into intent extras. Songs whose Best value is "1" are gated: they open only for a
 * logged-in user whose one-time preferences hold getVIP "1". Other users get a dialog or a toast
 * instead. The activity, preferences and resources all come from the owning adapter's fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

public class MusicItemClickListener implements View.OnClickListener {
    /**
     * Adapter whose fragment supplies the activity, preferences and resources used on click.
     */
    public final MusicSearchFragment.SongAdapter owner;
    /**
     * Row index, sent to the detail screen as a string extra.
     */
    public final int position;
    /**
     * Map of one song's fields, read by key and copied as extras under the same names.
     */
    public final HashMap musicData;

    @Override
    public void onClick(View v) {
        // A Best entry must be present in the map, because equals is called on its value; the
        // comparison is with the string "1".
        if (musicData.get("Best").equals("1")) {
            // An empty or missing username counts as logged out and shows the login_before toast.
            if (!owner.fragment.userPrefs.getString("username", "").equals("")) {
                // Any getVIP value other than "1", or none, shows the login dialog instead of
                // opening the detail screen.
                if (owner.fragment.oneTimePrefs.getString("getVIP", "").equals("1")) {
                    // Each field is copied under its own key. Best is copied second here but last
                    // in the ungated branch, which has no effect because extras are keyed.
                    Intent intent = new Intent(owner.fragment.getActivity(), Detail_Music.class);
                    IntentUtils.putExtraFromMap(musicData,"ID",intent, "ID");
                    IntentUtils.putExtraFromMap(musicData,"Best",intent, "Best");
                    IntentUtils.putExtraFromMap(musicData,"Name",intent, "Name");
                    IntentUtils.putExtraFromMap(musicData,"Artist",intent, "Artist");
                    IntentUtils.putExtraFromMap(musicData,"Model",intent, "Model");
                    IntentUtils.putExtraFromMap(musicData,"Link",intent, "Link");
                    IntentUtils.putExtraFromMap(musicData,"Img",intent, "Img");
                    IntentUtils.putExtraFromMap(musicData,"NamesAlbum",intent, "NamesAlbum");
                    IntentUtils.putExtraFromMap(musicData,"Date",intent, "Date");
                    IntentUtils.putExtraFromMap(musicData,"View",intent, "View");
                    IntentUtils.putExtraFromMap(musicData,"Likes",intent, "Likes");
                    IntentUtils.putExtraFromMap(musicData,"Liked",intent, "Liked");
                    IntentUtils.putExtraFromMap(musicData,"Faves",intent, "Faves");
                    IntentUtils.putExtraFromMap(musicData,"Faved",intent, "Faved");
                    IntentUtils.putExtraFromMap(musicData,"Category",intent, "Category");
                    IntentUtils.putExtraFromMap(musicData,"MusicType",intent, "MusicType");
                    IntentUtils.putExtraFromMap(musicData,"MusicText",intent, "MusicText");
                    // Position is sent as a string, and Where is always Search for this listener.
                    intent.putExtra("Position", String.valueOf(position));
                    intent.putExtra("Where", "Search");
                    owner.fragment.startActivity(intent);
                } else {
                    // A logged-in user without the VIP flag gets this dialog and stays on the
                    // current screen.
                    new VipOfferDialog(owner.fragment.getActivity()).show();
                }
            } else {
                Toast.makeText(owner.fragment.getActivity(), owner.fragment.getResources().getString(R.string.login_before), Toast.LENGTH_LONG).show();
            }
        } else {
            // Songs that are not Best open directly, with no login or VIP check.
            Intent intent = new Intent(owner.fragment.getActivity(), Detail_Music.class);
            IntentUtils.putExtraFromMap(musicData,"ID",intent, "ID");
            IntentUtils.putExtraFromMap(musicData,"Name",intent, "Name");
            IntentUtils.putExtraFromMap(musicData,"Artist",intent, "Artist");
            IntentUtils.putExtraFromMap(musicData,"Model",intent, "Model");
            IntentUtils.putExtraFromMap(musicData,"Link",intent, "Link");
            IntentUtils.putExtraFromMap(musicData,"Img",intent, "Img");
            IntentUtils.putExtraFromMap(musicData,"NamesAlbum",intent, "NamesAlbum");
            IntentUtils.putExtraFromMap(musicData,"Date",intent, "Date");
            IntentUtils.putExtraFromMap(musicData,"View",intent, "View");
            IntentUtils.putExtraFromMap(musicData,"Likes",intent, "Likes");
            IntentUtils.putExtraFromMap(musicData,"Liked",intent, "Liked");
            IntentUtils.putExtraFromMap(musicData,"Faves",intent, "Faves");
            IntentUtils.putExtraFromMap(musicData,"Faved",intent, "Faved");
            IntentUtils.putExtraFromMap(musicData,"Category",intent, "Category");
            IntentUtils.putExtraFromMap(musicData,"MusicType",intent, "MusicType");
            IntentUtils.putExtraFromMap(musicData,"MusicText",intent, "MusicText");
            IntentUtils.putExtraFromMap(musicData,"Best",intent, "Best");
            intent.putExtra("Position", String.valueOf(position));
            intent.putExtra("Where", "Search");
            owner.fragment.startActivity(intent);
        }
    }

    /**
     * Only stores the arguments; all the work happens in onClick.
     */
    public MusicItemClickListener(
            final MusicSearchFragment.SongAdapter owner,
            final HashMap musicData,
            final int position
    ) {
        this.owner = owner;
        this.musicData = musicData;
        this.position = position;
    }
}
