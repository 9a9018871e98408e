/*
 * Click handler for a chart row that opens the music detail screen. Each track field in the row's
 * map is copied into the intent under the same key, and the row position and a source marker are
 * added. The activity is started from the adapter's fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;

public class MusicClickListener
implements View.OnClickListener {
    /**
     * Raw map holding one row's track data; its keys match the extra names that onClick copies.
     */
    public final HashMap extras;
    public final int position;
    public final MusicHomeFragment.ChartAdapter owner;

    /**
     * Each row gets its own listener holding that row's data and position.
     */
    public MusicClickListener(MusicHomeFragment.ChartAdapter chartAdapter, HashMap item, int position) {
        this.owner = chartAdapter;
        this.extras = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(this.owner.fragment.getActivity(), Detail_Music.class);
        // Each call takes the map, the key to read, the target intent and the extra name; here the
        // map key and the extra name are always the same.
        IntentUtils.putExtraFromMap(this.extras, "ID", intent, "ID");
        IntentUtils.putExtraFromMap(this.extras, "Name", intent, "Name");
        IntentUtils.putExtraFromMap(this.extras, "Artist", intent, "Artist");
        IntentUtils.putExtraFromMap(this.extras, "Model", intent, "Model");
        IntentUtils.putExtraFromMap(this.extras, "Link", intent, "Link");
        IntentUtils.putExtraFromMap(this.extras, "Img", intent, "Img");
        IntentUtils.putExtraFromMap(this.extras, "NamesAlbum", intent, "NamesAlbum");
        IntentUtils.putExtraFromMap(this.extras, "Date", intent, "Date");
        IntentUtils.putExtraFromMap(this.extras, "View", intent, "View");
        IntentUtils.putExtraFromMap(this.extras, "Likes", intent, "Likes");
        IntentUtils.putExtraFromMap(this.extras, "Liked", intent, "Liked");
        IntentUtils.putExtraFromMap(this.extras, "Faves", intent, "Faves");
        IntentUtils.putExtraFromMap(this.extras, "Faved", intent, "Faved");
        IntentUtils.putExtraFromMap(this.extras, "Category", intent, "Category");
        IntentUtils.putExtraFromMap(this.extras, "MusicType", intent, "MusicType");
        IntentUtils.putExtraFromMap(this.extras, "MusicText", intent, "MusicText");
        IntentUtils.putExtraFromMap(this.extras, "Best", intent, "Best");
        // Position is sent as text, so row 3 arrives as "3".
        intent.putExtra("Position", String.valueOf(this.position));
        // The detail screen receives "Album" as its Where value from this listener.
        intent.putExtra("Where", "Album");
        this.owner.fragment.startActivity(intent);
    }
}
