package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;

/**
 * Opens ArtistPage for one search result. The item's fields are copied under the same extra names,
 * and Where "ArtistSearch" records the screen the page was opened from.
 */
public class ArtistClickListener implements View.OnClickListener {
    public final UserAdapter holder;
    public final HashMap item;
    public final int position;

    public ArtistClickListener(UserAdapter artistAdapter, HashMap item, int position) {
        this.holder = artistAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent artistIntent = new Intent(this.holder.fragment.j(), ArtistPage.class);
        IntentUtils.copyExtra(this.item, "ID", artistIntent, "ID");
        IntentUtils.copyExtra(this.item, "ArtistUser", artistIntent, "ArtistUser");
        IntentUtils.copyExtra(this.item, "SearchWay", artistIntent, "SearchWay");
        IntentUtils.copyExtra(this.item, "Cover", artistIntent, "Cover");
        IntentUtils.copyExtra(this.item, "About", artistIntent, "About");
        IntentUtils.copyExtra(this.item, "Instagram", artistIntent, "Instagram");
        IntentUtils.copyExtra(this.item, "Web", artistIntent, "Web");
        IntentUtils.copyExtra(this.item, "Follow", artistIntent, "Follow");
        IntentUtils.copyExtra(this.item, "Following", artistIntent, "Following");
        // Sent as a String, so ArtistPage must read it with getStringExtra rather than
        // getIntExtra.
        artistIntent.putExtra("Position", String.valueOf(this.position));
        artistIntent.putExtra("Where", "ArtistSearch");
        this.holder.fragment.startActivity(artistIntent);
    }
}
