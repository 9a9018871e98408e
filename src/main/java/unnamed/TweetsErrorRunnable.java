/*
 * Reaches Choose_Crash's views through the LoadCallback it keeps; it also shows a long
 * connection-error toast and leaves tweets that were already loaded in place.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Chat.Choose_Crash;
import play.vmusic.app.R;

/** getTweets failed: hides the loading indicator and offers the reload button. */
public class TweetsErrorRunnable implements Runnable {
    public final Choose_Crash.LoadCallback owner;

    public TweetsErrorRunnable(Choose_Crash.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loading.hide();
        owner.activity.reload.setVisibility(View.VISIBLE);
        Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
