/*
 * UI-thread task for UserPlayList.ArtistListCallback on failure: it stops the loading indicator,
 * shows RefreshButton so the user can try again, and shows the connection error toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Activity.UserPlayList;
import play.vmusic.app.R;

/**
 * The followed-artists request failed: hides the indicator and shows the refresh button.
 */
public class ArtistErrorRunnable implements Runnable {
    public final UserPlayList.ArtistListCallback owner;

    public ArtistErrorRunnable(UserPlayList.ArtistListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // All three steps act on the one UserPlayList instance held by the callback.
        UserPlayList activity = owner.activity;
        activity.loadingIndicator.hide();
        activity.RefreshButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
