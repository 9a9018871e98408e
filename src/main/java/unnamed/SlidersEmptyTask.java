/*
 * Hides only the indicator; artistItems and the adapter keep their values, and unlike the error
 * task it shows no reload button.
 */
package unnamed;

/**
 * No (further) rows in the artist slider (get_slider): hides the indicator.
 */
public class SlidersEmptyTask implements Runnable {
    public final ArtistListFragment.Loader loader;

    public SlidersEmptyTask(ArtistListFragment.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.loadingIndicator.hide();
    }
}
