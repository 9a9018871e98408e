/*
 * Click handler for artist rows in two screens. The short constructors fix the Where value, the
 * full one stores every field, and onClick passes them to the static open, which builds and starts
 * the ArtistPage intent. Because open is public and static, code that has the row data can call it
 * without a listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.Activity.UserPlayList;

/**
 * Opens ArtistPage for an artist row with its ARTIST keys as extras, plus Position and Where (the
 * list ArtistPage writes follow changes back to): "slider" for the artist tab's slider,
 * "FavArtist" for the followed artists of UserPlayList.
 */
public class ArtistRowClickListener implements View.OnClickListener {
    public final Context context;
    public final HashMap item;
    public final int position;
    public final String where;

    public ArtistRowClickListener(ArtistListFragment.ArtistAdapter adapter, HashMap item, int position) {
        // Uses the activity the fragment is attached to when the listener is created.
        this(adapter.fragment.getActivity(), item, position, "slider");
    }

    public ArtistRowClickListener(UserPlayList activity, HashMap item, int position) {
        this(activity, item, position, "FavArtist");
    }

    public ArtistRowClickListener(Context context, HashMap item, int position, String where) {
        this.context = context;
        this.item = item;
        this.position = position;
        this.where = where;
    }

    @Override
    public void onClick(View v) {
        open(context, item, position, where);
    }

    public static void open(Context context, HashMap item, int position, String where) {
        Intent intent = new Intent(context, ArtistPage.class);
        // Copies the same nine ARTIST keys that the search and list parsers store, each under its
        // own name.
        for (String key : new String[]{"ID", "ArtistUser", "SearchWay", "Cover", "About", "Instagram", "Web", "Follow", "Following"}) {
            IntentUtils.putExtraFromMap(item, key, intent, key);
        }
        // The position is sent as text: row 3 becomes the extra "3".
        intent.putExtra("Position", String.valueOf(position));
        intent.putExtra("Where", where);
        context.startActivity(intent);
    }
}
