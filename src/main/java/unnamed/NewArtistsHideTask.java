/*
 * Failure path of the new-tracks request. It reaches the ArtistPage through the callback and
 * undoes the loading state so the user can retry.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.ArtistPage;

/**
 * The new-tracks request failed: the loading indicator goes and the reload control comes back.
 */
public class NewArtistsHideTask implements Runnable {
    public final ArtistPage.NewArtistsCallback owner;

    public NewArtistsHideTask(ArtistPage.NewArtistsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.artistPage.avi.hide();
        owner.artistPage.reload.setVisibility(View.VISIBLE);
    }
}
