/*
 * Every view change is posted through the activity's runOnUiThread, so this callback touches no
 * view itself. The icons are changed only on "no" or a failure; "ok" hands the whole update to
 * LikeUpdateTask.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * Reply of like.php for one status ("l" like, "d" unlike): "ok" applies it through
 * LikeUpdateTask, "no" and failures only make both icons usable again and say so.
 */
public class LikeStatusCallback extends HttpClient.HttpCallback {
    public final Detail_Music owner;
    public final String action;

    public LikeStatusCallback(Detail_Music owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        // Any reply other than "ok" or "no" does nothing, leaving both icons' enabled state as it
        // was.
        if (e != null) {
            owner.runOnUiThread(() -> refused(R.string.connection_error));
            e.printStackTrace();
        } else if (result.equals("ok")) {
            owner.runOnUiThread(new LikeUpdateTask(this));
        } else if (result.equals("no")) {
            owner.runOnUiThread(() -> refused(R.string.error));
        }
    }

    /**
     * Re-enables both icons so the user can try again, then shows the given string resource as a
     * long toast.
     */
    void refused(int message) {
        owner.likedIcon.setEnabled(true);
        owner.unlikedIcon.setEnabled(true);
        Toast.makeText(owner, owner.getResources().getString(message), Toast.LENGTH_LONG).show();
    }
}
