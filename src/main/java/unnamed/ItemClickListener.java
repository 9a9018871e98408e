/*
 * Opens the detail screen for a tapped ListMusic row by giving DetailMusicOpener the adapter's
 * context, the row's map, its position and the "ListMusic" source tag.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.ListMusic;

/** ListMusic row -> Detail_Music; Where "ListMusic" (ListMusic.musicList). */
public class ItemClickListener implements View.OnClickListener {
    public final ListMusic.MusicAdapter owner;
    /**
     * The same map object the adapter bound, so the click sees any change made to it after
     * binding.
     */
    public final HashMap item;
    public final int position;

    public ItemClickListener(ListMusic.MusicAdapter owner, HashMap item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DetailMusicOpener.open(owner.context, item, position, "ListMusic");
    }
}
