/*
 * Re-enables follow_button and unfollow_button and shows the generic error text as a long toast.
 * The follow state on ArtistPage is left as it was.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.R;

/**
 * The server answered "no" to a follow or unfollow: nothing changes, both buttons are usable again.
 */
public class FollowDeniedUpdater implements Runnable {
    public final ArtistPage.FollowResponseCallback owner;

    public FollowDeniedUpdater(ArtistPage.FollowResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.unfollow_button.setEnabled(true);
        owner.activity.follow_button.setEnabled(true);
        Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
    }
}
