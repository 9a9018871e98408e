/*
 * Hides the loading indicator and makes reloadButton visible so another load can be started; DJ
 * rows already shown stay as they are.
 */
package unnamed;

import android.view.View;

/**
 * Error loading the DJ list (get_dj): hides the indicator and shows the reload button.
 */
public class DjsErrorTask implements Runnable {
    public final ArtistListFragment.Loader loader;

    public DjsErrorTask(ArtistListFragment.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.loadingIndicator.hide();
        loader.fragment.reloadButton.setVisibility(View.VISIBLE);
    }
}
