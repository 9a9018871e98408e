/*
 * UI-thread task for ArtistListFragment.Loader on failure; showing reloadButton lets the user try
 * again once the indicator stops.
 */
package unnamed;

import android.view.View;

/**
 * Error loading the full artist list (get_all_list): hides the indicator and shows the reload button.
 */
public class ArtistsErrorTask implements Runnable {
    public final ArtistListFragment.Loader loader;

    public ArtistsErrorTask(ArtistListFragment.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.loadingIndicator.hide();
        loader.fragment.reloadButton.setVisibility(View.VISIBLE);
    }
}
