/*
 * Wires the sort dialog's popular option to the shared TweetSortListener behaviour by passing the
 * sort key "popular".
 */
package unnamed;

import play.vmusic.app.Chat.Choose_Crash;

/** Second choice of the tweet sort dialog: the most liked tweets. */
public class PopularTweetSortListener extends TweetSortListener {
    public PopularTweetSortListener(Choose_Crash crash, TweetDialog dialog) {
        super(crash, dialog, "popular");
    }
}
