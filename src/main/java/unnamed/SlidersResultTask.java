/*
 * Hands the JSON text to ArtistsResultTask.addArtists, which fills the static
 * ArtistListFragment.artistItems, then resizes artistNames to that list's size, refreshes the
 * static adapter and hides the loader fragment's indicator.
 */
package unnamed;

/**
 * Appends one page of the artist slider (get_slider) and refreshes it.
 */
public class SlidersResultTask implements Runnable {
    public final ArtistListFragment.Loader loader;
    public final String json;

    public SlidersResultTask(ArtistListFragment.Loader loader, String json) {
        this.loader = loader;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            ArtistsResultTask.addArtists(json, ArtistListFragment.artistItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after a caught parse error too, so the indicator is still hidden when the reply was
        // malformed.
        ArtistListFragment.artistNames = new String[ArtistListFragment.artistItems.size()];
        ArtistListFragment.artistAdapter.notifyDataSetChanged();
        loader.fragment.loadingIndicator.hide();
    }
}
