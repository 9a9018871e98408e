/*
 * Opens the artist page for one tapped search result. On a click it builds an intent for
 * ArtistPage from the activity of the fragment held by the adapter. It passes nine keys of the
 * row's map to IntentUtils.putExtraFromMap under the same extra names, adds the row position and a
 * fixed "Where" value, and starts the activity through that fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;

public class ArtistClickListener implements View.OnClickListener {
    public final MusicSearchFragment.UserAdapter holder;
    public final HashMap item;
    public final int position;

    public ArtistClickListener(MusicSearchFragment.UserAdapter artistAdapter, HashMap item, int position) {
        this.holder = artistAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent artistIntent = new Intent(this.holder.fragment.getActivity(), ArtistPage.class);
        IntentUtils.putExtraFromMap(this.item, "ID", artistIntent, "ID");
        IntentUtils.putExtraFromMap(this.item, "ArtistUser", artistIntent, "ArtistUser");
        IntentUtils.putExtraFromMap(this.item, "SearchWay", artistIntent, "SearchWay");
        IntentUtils.putExtraFromMap(this.item, "Cover", artistIntent, "Cover");
        IntentUtils.putExtraFromMap(this.item, "About", artistIntent, "About");
        IntentUtils.putExtraFromMap(this.item, "Instagram", artistIntent, "Instagram");
        IntentUtils.putExtraFromMap(this.item, "Web", artistIntent, "Web");
        IntentUtils.putExtraFromMap(this.item, "Follow", artistIntent, "Follow");
        IntentUtils.putExtraFromMap(this.item, "Following", artistIntent, "Following");
        // The position is stored as a String extra, so row 3 arrives as "3" and the receiver has
        // to read it with getStringExtra, not getIntExtra.
        artistIntent.putExtra("Position", String.valueOf(this.position));
        artistIntent.putExtra("Where", "ArtistSearch");
        this.holder.fragment.startActivity(artistIntent);
    }
}
