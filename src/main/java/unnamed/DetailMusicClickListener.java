package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Opens Detail_Music for the clicked item, copying its map entries to extras under the same names.
 */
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
        Intent intent = new Intent(holder.fragment.j(), Detail_Music.class);
        // These are the same 17 keys MusicListLoader stores in each map. Renaming one there
        // requires renaming it here.
        IntentUtils.copyExtra(map, "ID", intent, "ID");
        IntentUtils.copyExtra(map, "Name", intent, "Name");
        IntentUtils.copyExtra(map, "Artist", intent, "Artist");
        IntentUtils.copyExtra(map, "Model", intent, "Model");
        IntentUtils.copyExtra(map, "Link", intent, "Link");
        IntentUtils.copyExtra(map, "Img", intent, "Img");
        IntentUtils.copyExtra(map, "NamesAlbum", intent, "NamesAlbum");
        IntentUtils.copyExtra(map, "Date", intent, "Date");
        IntentUtils.copyExtra(map, "View", intent, "View");
        IntentUtils.copyExtra(map, "Likes", intent, "Likes");
        IntentUtils.copyExtra(map, "Liked", intent, "Liked");
        IntentUtils.copyExtra(map, "Faves", intent, "Faves");
        IntentUtils.copyExtra(map, "Faved", intent, "Faved");
        IntentUtils.copyExtra(map, "Category", intent, "Category");
        IntentUtils.copyExtra(map, "MusicType", intent, "MusicType");
        IntentUtils.copyExtra(map, "MusicText", intent, "MusicText");
        IntentUtils.copyExtra(map, "Best", intent, "Best");
        // Position is sent as a String, so receivers must parse it. "MVideo" marks where the
        // screen was opened from.
        intent.putExtra("Position", String.valueOf(position));
        intent.putExtra("Where", "MVideo");
        holder.fragment.a0(intent);
    }
}
