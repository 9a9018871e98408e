/*
 * Hands the tapped tag's map and position to DetailMusicOpener with the "SearchTag" source, using
 * the fragment's activity as the context.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * Opens Detail_Music for a tapped trend tag of the search screen (the tag is a track). A Best "1"
 * track opens only for a logged-in VIP.
 */
public class NameClickListener implements View.OnClickListener {
    public final MusicSearchFragment.NameAdapter owner;
    public final HashMap<String, Object> item;
    /**
     * The tag's position in the adapter, passed on unchanged.
     */
    public final int position;

    public NameClickListener(MusicSearchFragment.NameAdapter owner, HashMap<String, Object> item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DetailMusicOpener.open(owner.fragment.getActivity(), item, position, "SearchTag");
    }
}
