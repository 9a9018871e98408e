/*
 * UI-thread task for an empty page; unlike ArtistsResultTask it does not set hasMoreItems.
 */
package unnamed;

/**
 * No (further) rows in the full artist list (get_all_list): hides the indicator.
 */
public class ArtistsEmptyTask implements Runnable {
    public final ArtistListFragment.Loader loader;

    public ArtistsEmptyTask(ArtistListFragment.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.loadingIndicator.hide();
    }
}
