/*
 * Turns the like request's outcome into feedback on Choose_Crash's UI thread: "old" posts
 * ShowAlreadyLikedTask, and every other outcome posts one short toast chosen by the nested
 * conditional.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.Choose_Crash;
import play.vmusic.app.R;

/** AddLikeForTweet reply: "ok" liked, "old" liked before, anything else an error. */
public class TweetLikeCallback extends HttpClient.HttpCallback {
    public final Choose_Crash activity;

    public TweetLikeCallback(Choose_Crash activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Exception e, HttpResponse response, final String result) {
        if (e != null) {
            e.printStackTrace();
        }
        if (e == null && result.equals("old")) {
            activity.runOnUiThread(new ShowAlreadyLikedTask(this));
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A transport error wins over the body; otherwise "ok" gives the liked message and
                // anything else, such as an empty body, gives the generic error.
                int text = e != null ? R.string.connection_error : result.equals("ok") ? R.string.liked_msg : R.string.error;
                Toast.makeText(activity, activity.getResources().getString(text), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
