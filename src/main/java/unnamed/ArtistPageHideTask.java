package unnamed;

import android.view.View;

import play.vmusic.app.Activity.ArtistPage.PopularArtistsCallback;

public class ArtistPageHideTask implements Runnable {
    public final PopularArtistsCallback page;

    public ArtistPageHideTask(PopularArtistsCallback artistPage) {
        this.page = artistPage;
    }

    @Override
    public void run() {
        // The loading indicator is hidden before the reload button is made visible.
        page.artistPage.avi.hide();
        page.artistPage.reload.setVisibility(View.VISIBLE);
    }
}
