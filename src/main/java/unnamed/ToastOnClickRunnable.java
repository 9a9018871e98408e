/*
 * Re-enables the submit button found in Choose_Crash's tweet view and shows the connection-error
 * toast; the tweet dialog is not dismissed, so the text can be sent again.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** InsertTweet failed to reach the server: the tweet button works again. */
public class ToastOnClickRunnable implements Runnable {
    public final InsertTweetCallback parent;

    public ToastOnClickRunnable(InsertTweetCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.crash.tweetView.findViewById(R.id.tweet_btn_submit).setClickable(true);
        Toast.makeText(parent.crash, parent.crash.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
