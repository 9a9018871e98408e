/*
 * Parses one page through ArtistsResultTask.addArtists into the shared djItems. It then resizes
 * djNames to the new row count, notifies djAdapter and hides the indicator.
 */
package unnamed;

/**
 * Appends one page of the DJ list (get_dj) and refreshes it.
 */
public class DjsResultTask implements Runnable {
    public final ArtistListFragment.Loader loader;
    public final String json;

    public DjsResultTask(ArtistListFragment.Loader loader, String json) {
        this.loader = loader;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            ArtistsResultTask.addArtists(json, ArtistListFragment.djItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArtistListFragment.djNames = new String[ArtistListFragment.djItems.size()];
        ArtistListFragment.djAdapter.notifyDataSetChanged();
        loader.fragment.loadingIndicator.hide();
    }
}
