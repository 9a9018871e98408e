/*
 * Runs when the playlist request returns no rows. Unlike ParsePlayListTask, it does not touch
 * Active or the adapter, so the list keeps what it showed.
 */
package unnamed;

import play.vmusic.app.Activity.UserPlayList;

/**
 * No (further) playlist rows: hides the indicator; paging stays off. Non-VIP users get the VIP
 * offer.
 */
public class PlayListEmptyRunnable implements Runnable {
    public final UserPlayList.ListRequestCallback owner;

    public PlayListEmptyRunnable(UserPlayList.ListRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingIndicator.hide();
        UserPlayList.showVipButton(owner.activity);
    }
}
