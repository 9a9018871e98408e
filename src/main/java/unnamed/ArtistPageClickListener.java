/*
 * Click listener for one artist row that opens the ArtistPage activity from the adapter's
 * fragment. It hands nine keys of the row's map to IntentUtils.putExtraFromMap, each under the
 * same extra name, then adds the row position and the tag "dj" as the Where extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;

public class ArtistPageClickListener implements View.OnClickListener {
    public ArtistPageClickListener(ArtistListFragment.DjAdapter holder, HashMap map, int position) {
        this.holder = holder;
        this.map = map;
        this.position = position;
    }

    public final ArtistListFragment.DjAdapter holder;
    public final HashMap map;
    public final int position;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.fragment.getActivity(), ArtistPage.class);
        IntentUtils.putExtraFromMap(map, "ID", intent, "ID");
        IntentUtils.putExtraFromMap(map, "ArtistUser", intent, "ArtistUser");
        IntentUtils.putExtraFromMap(map, "SearchWay", intent, "SearchWay");
        IntentUtils.putExtraFromMap(map, "Cover", intent, "Cover");
        IntentUtils.putExtraFromMap(map, "About", intent, "About");
        IntentUtils.putExtraFromMap(map, "Instagram", intent, "Instagram");
        IntentUtils.putExtraFromMap(map, "Web", intent, "Web");
        IntentUtils.putExtraFromMap(map, "Follow", intent, "Follow");
        IntentUtils.putExtraFromMap(map, "Following", intent, "Following");
        // Position is sent as a String, so the receiving activity must read it as a string extra,
        // not an int.
        intent.putExtra("Position", String.valueOf(position));
        intent.putExtra("Where", "dj");
        holder.fragment.startActivity(intent);
    }
}
