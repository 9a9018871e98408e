/*
 * Failure path of the playlist request. The list and Active are left as they are, so rows already
 * loaded stay visible next to the refresh button.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.UserPlayList;

/**
 * The playlist request failed: hides the indicator and shows the refresh button.
 */
public class PlayListErrorRunnable implements Runnable {
    public final UserPlayList.ListRequestCallback owner;

    public PlayListErrorRunnable(UserPlayList.ListRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingIndicator.hide();
        owner.activity.RefreshButton.setVisibility(View.VISIBLE);
    }
}
