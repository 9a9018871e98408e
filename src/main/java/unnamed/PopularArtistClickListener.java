/*
 * Row click handler for the artist's popular tracks. It reuses NewArtistClickListener.openDetail,
 * so the login and VIP checks and the extras are the same, and only the Where tag differs.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;

/**
 * Opens Detail_Music for a row of the artist's popular tracks. The Where value names the list
 * that LikeUpdateTask and FavoriteToggleTask update for it (ArtistPage.popularArtists).
 */
public class PopularArtistClickListener implements View.OnClickListener {
    public final ArtistPage.PopularArtistAdapter adapter;
    public final HashMap<String, Object> item;
    public final int position;

    public PopularArtistClickListener(ArtistPage.PopularArtistAdapter adapter, HashMap<String, Object> item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the adapter's context being the ArtistPage.
        NewArtistClickListener.openDetail((ArtistPage) adapter.context, item, position, "New_Artist_Track");
    }
}
