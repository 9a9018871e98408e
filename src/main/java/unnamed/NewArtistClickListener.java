/*
 * Row click handler for the artist page. onClick passes the row map and position to openDetail,
 * which PopularArtistClickListener also uses with its own Where tag. openDetail checks a Best
 * track for login and VIP, copies every TRACK_KEYS entry into the intent and starts Detail_Music.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * Opens Detail_Music for a row of the artist's newest tracks. The Where value names the list
 * that LikeUpdateTask and FavoriteToggleTask update for it (ArtistPage.newArtists).
 */
public class NewArtistClickListener implements View.OnClickListener {
    public final ArtistPage.NewArtistAdapter adapter;
    public final HashMap<String, Object> item;
    public final int position;

    public NewArtistClickListener(ArtistPage.NewArtistAdapter adapter, HashMap<String, Object> item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the adapter's context being the ArtistPage itself.
        openDetail((ArtistPage) adapter.context, item, position, "Popular_Track");
    }

    /** Best "1" tracks open only for a logged-in VIP user (getVIP "1"). */
    static void openDetail(ArtistPage page, HashMap<String, Object> item, int position, String where) {
        // The row map must hold Best, or this throws NullPointerException. Any value other than
        // "1" skips both checks.
        if (item.get("Best").equals("1")) {
            // A missing username reads as the default, which counts as not logged in.
            if (page.UserProfile.getString("username", "").equals("")) {
                Toast.makeText(page, page.getResources().getString(R.string.login_before), Toast.LENGTH_LONG).show();
                return;
            }
            // Written as "1".equals, so a missing getVIP (null) reads as not VIP instead of
            // throwing.
            if (!"1".equals(page.oneTimeP.getString("getVIP", null))) {
                Toast.makeText(page, page.getResources().getString(R.string.needVip), Toast.LENGTH_LONG).show();
                return;
            }
        }
        Intent intent = new Intent(page, Detail_Music.class);
        // Each key is copied under its own name, so the extras match the keys Detail_Music reads.
        for (String key : PopularArtistsLoadTask.TRACK_KEYS) {
            IntentUtils.putExtraFromMap(item, key, intent, key);
        }
        // Sent as a string; row 3 becomes "3".
        intent.putExtra("Position", String.valueOf(position));
        intent.putExtra("Where", where);
        page.startActivity(intent);
    }
}
