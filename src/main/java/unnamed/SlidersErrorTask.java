/*
 * Reaches its views through the loader's fragment and does not touch the artist list, so entries
 * from earlier pages remain.
 */
package unnamed;

import android.view.View;

/**
 * Error loading the artist slider (get_slider): hides the indicator and shows the reload button.
 */
public class SlidersErrorTask implements Runnable {
    public final ArtistListFragment.Loader loader;

    public SlidersErrorTask(ArtistListFragment.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.loadingIndicator.hide();
        loader.fragment.reloadButton.setVisibility(View.VISIBLE);
    }
}
