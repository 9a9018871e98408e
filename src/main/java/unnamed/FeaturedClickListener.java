/*
 * Routes a tap on a featured row to one of two openers, chosen by which constructor built the
 * listener. Item and position are fixed at construction.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

/** Home featured row -> Detail_Music; Where "Track" (featuredData). */
public class FeaturedClickListener implements View.OnClickListener {
    public final MusicHomeFragment.FeaturedAdapter owner;
    public final HashMap item;
    public final int position;
    /** Set instead of owner for the artist tab's featured rows. */
    public ArtistListFragment.FeaturedAdapter artistOwner;

    public FeaturedClickListener(MusicHomeFragment.FeaturedAdapter owner, HashMap item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    /** Artist tab featured row -> ArtistPage; Where "all_page" (ArtistListFragment.featuredItems). */
    public FeaturedClickListener(ArtistListFragment.FeaturedAdapter adapter, HashMap item, int position) {
        this.owner = null;
        this.artistOwner = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Checked first because the artist-tab constructor leaves owner null; that path goes to
        // ArtistRowClickListener.open and returns before owner is read.
        if (artistOwner != null) {
            ArtistRowClickListener.open(artistOwner.fragment.getActivity(), item, position, "all_page");
            return;
        }
        // Home rows go through DetailMusicOpener and its Best/VIP gate.
        DetailMusicOpener.open(owner.fragment.getActivity(), item, position, "Track");
    }
}
