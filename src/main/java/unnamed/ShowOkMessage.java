/*
 * Acts on a successful coin charge according to the callback's message: a wallet top-up only shows
 * a confirmation, and any other value opens a chat. In every case it then reloads the user's own
 * profile from the stored chat_user name.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import play.vmusic.app.Chat.Chat;
import play.vmusic.app.Chat.Choose_Crash;
import play.vmusic.app.Chat.Friend_list;

/**
 * UserCoini answered "ok": the coins are paid, so getCoin opens the chat with the shown profile and
 * FromTweets with the tweet's author, over the friends list as a chat opened from there (blocking in
 * the chat recreates that list); ChargeWallet is confirmed. gauf then brings the new balance.
 */
public class ShowOkMessage implements Runnable {
    public final CoinRequestCallback holder;

    public ShowOkMessage(CoinRequestCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Choose_Crash crash = holder.activity;
        if (holder.message.equals("ChargeWallet")) {
            Toast.makeText(crash, "کیف پول شما شارژ شد", Toast.LENGTH_LONG).show();
        } else {
            // Any message other than FromTweets, such as getCoin, uses the shown profile's
            // username and image.
            boolean fromTweets = holder.message.equals("FromTweets");
            Intent intent = new Intent(crash, Chat.class);
            intent.putExtra("to_who", fromTweets ? crash.tweetAuthor : crash.profileUsername);
            intent.putExtra("img_url", fromTweets ? crash.tweetAuthorImage : crash.profileImage);
            // The friends list is started first so it sits under the chat, and pressing back from
            // the chat returns to it.
            crash.startActivity(new Intent(crash, Friend_list.class));
            crash.startActivity(intent);
        }
        // If chat_user is missing, null is passed on to loadOwnProfile.
        crash.loadOwnProfile(Choose_Crash.chatPrefs.getString("chat_user", null));
    }
}
