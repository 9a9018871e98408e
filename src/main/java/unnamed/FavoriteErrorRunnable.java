/*
 * Re-enables both favoriteOnIcon and favoriteOffIcon, then shows connection_error as a long toast;
 * the favourite state itself is not changed here.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * The FavList request failed: both favourite icons are usable again and a connection error is shown.
 */
public class FavoriteErrorRunnable implements Runnable {
    public final Detail_Music.FavoriteCallback holder;

    public FavoriteErrorRunnable(Detail_Music.FavoriteCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Both icons are enabled, whichever one is showing, since this runnable does not track
        // which one was tapped.
        holder.outer.favoriteOnIcon.setEnabled(true);
        holder.outer.favoriteOffIcon.setEnabled(true);
        Toast.makeText(holder.outer, holder.outer.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
