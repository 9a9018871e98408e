/*
 * Variant of CategoryClickListener for artist rows: the lock check and the launch are the same,
 * and only the lock and title keys differ.
 */
package unnamed;

import java.util.HashMap;

/**
 * Opens ListMusic for a row of the category list ("cate" = its Intent, "title" = its TitleLt) and
 * counts the view. A LockedList "1" row opens only for a logged-in VIP.
 */
public class ArtistItemClickListener extends CategoryClickListener {

    public ArtistItemClickListener(CategoryFragment.ArtistAdapter adapter, HashMap<String, Object> item) {
        super(adapter.fragment, item, "LockedList", "TitleLt");
    }
}
