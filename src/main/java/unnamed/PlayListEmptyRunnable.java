package unnamed;

import play.vmusic.app.Activity.UserPlayList;

/**
 * No (further) playlist rows: hides the indicator; paging stays off. Non-VIP users get the VIP
 * offer.
 */
public class PlayListEmptyRunnable implements Runnable {
    public final UserPlayList.FetchTask owner;

    public PlayListEmptyRunnable(UserPlayList.FetchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.AVLoadingIndicatorView.hide();
        UserPlayList.showVipButton(owner.activity);
    }
}
