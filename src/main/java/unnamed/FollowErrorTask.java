/*
 * Re-enables follow_button and unfollow_button and shows connection_error as a long toast. It
 * differs from FollowDeniedUpdater only in the message.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.R;

/**
 * The follow request failed: both buttons are usable again and a connection error is shown.
 */
public class FollowErrorTask implements Runnable {
    public final ArtistPage.FollowResponseCallback owner;

    public FollowErrorTask(ArtistPage.FollowResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.unfollow_button.setEnabled(true);
        owner.activity.follow_button.setEnabled(true);
        Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
