/*
 * Click listener for one trend row that opens the Detail_Music activity from the adapter's
 * fragment. It hands seventeen keys of the row's map to IntentUtils.putExtraFromMap, each under
 * the same extra name; they are the same seventeen keys MusicListLoader writes into each song map.
 * The row position and the tag "MVideo" as the Where extra are added last.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;

public class DetailMusicClickListener implements View.OnClickListener {
    public DetailMusicClickListener(MusicHomeFragment.TrendAdapter holder, HashMap map, int position) {
        this.holder = holder;
        this.map = map;
        this.position = position;
    }

    public final MusicHomeFragment.TrendAdapter holder;
    public final HashMap map;
    public final int position;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.fragment.getActivity(), Detail_Music.class);
        IntentUtils.putExtraFromMap(map, "ID", intent, "ID");
        IntentUtils.putExtraFromMap(map, "Name", intent, "Name");
        IntentUtils.putExtraFromMap(map, "Artist", intent, "Artist");
        IntentUtils.putExtraFromMap(map, "Model", intent, "Model");
        IntentUtils.putExtraFromMap(map, "Link", intent, "Link");
        IntentUtils.putExtraFromMap(map, "Img", intent, "Img");
        IntentUtils.putExtraFromMap(map, "NamesAlbum", intent, "NamesAlbum");
        IntentUtils.putExtraFromMap(map, "Date", intent, "Date");
        IntentUtils.putExtraFromMap(map, "View", intent, "View");
        IntentUtils.putExtraFromMap(map, "Likes", intent, "Likes");
        IntentUtils.putExtraFromMap(map, "Liked", intent, "Liked");
        IntentUtils.putExtraFromMap(map, "Faves", intent, "Faves");
        IntentUtils.putExtraFromMap(map, "Faved", intent, "Faved");
        IntentUtils.putExtraFromMap(map, "Category", intent, "Category");
        IntentUtils.putExtraFromMap(map, "MusicType", intent, "MusicType");
        IntentUtils.putExtraFromMap(map, "MusicText", intent, "MusicText");
        IntentUtils.putExtraFromMap(map, "Best", intent, "Best");
        // Position is sent as a String, so the receiver must read it as a string extra.
        intent.putExtra("Position", String.valueOf(position));
        intent.putExtra("Where", "MVideo");
        holder.fragment.startActivity(intent);
    }
}
