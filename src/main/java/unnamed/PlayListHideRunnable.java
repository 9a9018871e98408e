package unnamed;

import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Activity.UserPlayList;

public class PlayListHideRunnable implements Runnable {

    public final UserPlayList.ListRequestCallback owner;

    public PlayListHideRunnable(UserPlayList.ListRequestCallback fetchTask) {
        this.owner = fetchTask;
    }

    @Override
    public void run() {
        // Hides the loading indicator and the whole list area, so only the long toast remains.
        owner.activity.loadingIndicator.hide();
        owner.activity.ArtistRecycler.setVisibility(View.GONE);
        owner.activity.RefreshTextView.setVisibility(View.GONE);
        Toast.makeText(owner.activity, "هیچ خواننده ای را دنبال نکردید", Toast.LENGTH_LONG).show();
    }
}
