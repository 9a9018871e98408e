/*
 * Hides the friend list's loading indicator, shows refreshButton and a long connection_error
 * toast. Friends already listed stay as they are.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Chat.Friend_list;
import play.vmusic.app.R;

/** getFriends failed: hides the loading indicator and offers the refresh button. */
public class FriendListErrorTask implements Runnable {
    public final Friend_list.LoadCallback holder;

    public FriendListErrorTask(Friend_list.LoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.outer.loadingIndicator.hide();
        holder.outer.refreshButton.setVisibility(View.VISIBLE);
        Toast.makeText(holder.outer, holder.outer.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
