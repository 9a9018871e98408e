/*
 * Reaches Choose_Crash through the callback, shows a fixed long toast there and then dismisses its
 * tweet dialog, which ends the compose attempt.
 */
package unnamed;

import android.widget.Toast;

/** InsertTweet answered "no": the tweet was not saved. */
public class TweetNotSavedToast implements Runnable {
    public final InsertTweetCallback parent;

    public TweetNotSavedToast(InsertTweetCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.crash, "توییت ثبت نشد", Toast.LENGTH_LONG).show();
        parent.crash.tweetDialog.dismiss();
    }
}
