/*
 * Changes which tweet category Choose_Crash shows: the two-argument constructor means "all", and
 * the package-private one takes any category string, which is both stored as visibleTweets and
 * sent to getTweet.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Chat.Choose_Crash;

/** First choice of the tweet sort dialog: all tweets. The other choices differ only in the Cat sent. */
public class TweetSortListener implements View.OnClickListener {
    public final Choose_Crash crash;
    public final TweetDialog dialog;
    public final String category;

    public TweetSortListener(Choose_Crash crash, TweetDialog dialog) {
        this(crash, dialog, "all");
    }

    TweetSortListener(Choose_Crash crash, TweetDialog dialog, String category) {
        this.crash = crash;
        this.dialog = dialog;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Choose_Crash.visibleTweets = category;
        // Clearing and notifying before getTweet keeps tweets of the previous category from
        // staying visible while the new ones load.
        Choose_Crash.clearTweets(crash);
        Choose_Crash.tweetAdapter.notifyDataSetChanged();
        crash.getTweet(Choose_Crash.chatPrefs.getString("chat_user", null), category);
    }
}
