/*
 * Success task for InsertTweetCallback: it takes the same toast-then-dismiss steps as
 * TweetNotSavedToast and differs only in the fixed message.
 */
package unnamed;

import android.widget.Toast;

public class TweetSavedToast implements Runnable {

    /**
     * Only its crash activity is read, both as the toast context and for the tweet dialog.
     */
    public final InsertTweetCallback parent;

    public TweetSavedToast(InsertTweetCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Shows a fixed long toast in the crash screen's context, then closes its tweet dialog.
        // Both calls touch the UI, so this runs on the UI thread.
        Toast.makeText(parent.crash,
                "\u062a\u0648\u06cc\u06cc\u062a \u062b\u0628\u062a \u0634\u062f \u0628\u0639\u062f \u0627\u0632 \u0628\u0627\u0632\u0628\u06cc\u0646\u06cc \u0645\u0646\u062a\u0634\u0631 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.",
                Toast.LENGTH_LONG).show();

        parent.crash.tweetDialog.dismiss();
    }
}
