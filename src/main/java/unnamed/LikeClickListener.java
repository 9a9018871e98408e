/*
 * Sends the like through Choose_Crash.likeTweet using the tweet's ID, then updates the row right
 * away without waiting for any reply. The count lives in the shared tweet map, so it survives when
 * the row is bound again.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Chat.Choose_Crash;

/** Likes the row's tweet once: sends AddLikeForTweet, counts the like on the row and disables the button. */
public class LikeClickListener implements View.OnClickListener {
    public final Choose_Crash.CrashAdapter adapter;
    public final HashMap<String, Object> tweet;
    public final Choose_Crash.CrashAdapter.TweetViewHolder holder;

    public LikeClickListener(Choose_Crash.CrashAdapter adapter, HashMap<String, Object> tweet, Choose_Crash.CrashAdapter.TweetViewHolder holder) {
        this.adapter = adapter;
        this.tweet = tweet;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Choose_Crash.likeTweet(adapter.chooseCrash, tweet.get("ID").toString());
        // T_Like is held as a string, so "7" is parsed, raised to 8 and stored back as "8" before
        // it is shown.
        String likes = String.valueOf(Integer.parseInt(tweet.get("T_Like").toString()) + 1);
        tweet.put("T_Like", likes);
        holder.likeCount.setText(likes);
        // Blocks further taps on this row's button so the same view cannot send the like twice.
        holder.like.setClickable(false);
    }
}
