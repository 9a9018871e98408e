/*
 * All the behaviour lives in TweetSortListener; this class only fixes the sort key it passes to
 * "new".
 */
package unnamed;

import play.vmusic.app.Chat.Choose_Crash;

/** Third choice of the tweet sort dialog: the newest tweets. */
public class NewTweetSortListener extends TweetSortListener {
    public NewTweetSortListener(Choose_Crash crash, TweetDialog dialog) {
        super(crash, dialog, "new");
    }
}
