/*
 * Re-enables favoriteOnIcon and favoriteOffIcon and shows the generic error text as a long toast.
 * It differs from FavoriteErrorRunnable only in the message.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * FavList answered "no": nothing changes, both favourite icons are usable again.
 */
public class FavoriteRejectedRunnable implements Runnable {
    public final Detail_Music.FavoriteCallback holder;

    public FavoriteRejectedRunnable(Detail_Music.FavoriteCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.outer.favoriteOnIcon.setEnabled(true);
        holder.outer.favoriteOffIcon.setEnabled(true);
        Toast.makeText(holder.outer, holder.outer.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
    }
}
