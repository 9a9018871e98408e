/*
 * Row click handler for UserPlayList's playlist. All gating and intent building is left to
 * DetailMusicOpener.open, which gets the adapter's activity, the row map, its position and the
 * FavMusic tag.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.UserPlayList;

/**
 * Opens Detail_Music for a playlist row; Where "FavMusic" (UserPlayList.playLists). A Best "1"
 * track opens only for a logged-in VIP.
 */
public class PlayListClickListener implements View.OnClickListener {
    public final UserPlayList.PlayListItemAdapter adapter;
    public final HashMap<String, Object> item;
    public final int position;

    public PlayListClickListener(UserPlayList.PlayListItemAdapter adapter, HashMap<String, Object> item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Position is the row's index in the adapter, so the first row passes 0.
        DetailMusicOpener.open(adapter.activity, item, position, "FavMusic");
    }
}
