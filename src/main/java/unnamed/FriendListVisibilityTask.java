/*
 * Runnable that hides the friend list's loading indicator and shows the title and search button
 * only while selectedIndex is below 1.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Chat.Friend_list;

public class FriendListVisibilityTask implements Runnable {

    public final Friend_list.LoadCallback holder;

    public FriendListVisibilityTask(Friend_list.LoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.outer.loadingIndicator.hide();
        // selectedIndex 0 makes both views VISIBLE; 1 or more makes them INVISIBLE, and they still
        // keep their layout space.
        int visibility = holder.outer.selectedIndex >= 1 ? View.INVISIBLE : View.VISIBLE;
        holder.outer.titleText.setVisibility(visibility);
        holder.outer.searchButton.setVisibility(visibility);
    }
}
