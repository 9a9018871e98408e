/*
 * Hides the fragment's loading indicator and leaves djItems, djNames and the adapter untouched,
 * since no rows arrived.
 */
package unnamed;

/**
 * No (further) rows in the DJ list (get_dj): hides the indicator.
 */
public class DjsEmptyTask implements Runnable {
    public final ArtistListFragment.Loader loader;

    public DjsEmptyTask(ArtistListFragment.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.loadingIndicator.hide();
    }
}
