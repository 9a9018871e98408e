/*
 * Success path of the new-tracks request. Parsing is shared with PopularArtistsLoadTask.parse, and
 * the rest updates ArtistPage's static list, name array and adapter.
 */
package unnamed;

import play.vmusic.app.Activity.ArtistPage;

/**
 * Appends the artist's newest tracks to ArtistPage.newArtists, sizes newArtistNames to match and
 * refreshes the list. Runs on the UI thread.
 */
public class NewArtistsLoadTask implements Runnable {
    public final ArtistPage.NewArtistsCallback owner;
    public final String json;

    public NewArtistsLoadTask(ArtistPage.NewArtistsCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Rows are appended, so running again on the same list adds to what is already there.
        PopularArtistsLoadTask.parse(json, ArtistPage.newArtists);
        // Reallocated after parsing so its length matches the list; 20 rows give a new 20-slot
        // array of nulls.
        ArtistPage.newArtistNames = new String[ArtistPage.newArtists.size()];
        ArtistPage.newAdapter.notifyDataSetChanged();
        owner.artistPage.avi.hide();
    }
}
