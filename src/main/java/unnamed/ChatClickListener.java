/*
 * Handles a tap on a friend list row. It asks the server to clear that conversation's
 * notification, hides the row's message preview, and then opens the chat screen for the tapped
 * friend.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Chat.Chat;
import play.vmusic.app.Chat.Friend_list;

public class ChatClickListener implements View.OnClickListener {
    public final Friend_list.FriendAdapter adapter;
    public final HashMap userData;
    public final Friend_list.FriendAdapter.FriendViewHolder itemHolder;

    @Override
    public void onClick(final View v) {
        Friend_list friendList = this.adapter.owner;
        // from is the tapped friend's Username; to is the stored chat_user preference, or null
        // when that preference is unset.
        String from = userData.get("Username").toString();
        String to = Friend_list.prefs.getString("chat_user", null);
        Intent intent;
        // A missing owner throws a NullPointerException before any request is sent or any view
        // changes.
        if(friendList == null) {
            throw null;
        }

        // The request URL combines the chat_more preference with the remove_notify.php path.
        String url = IntentUtils.appendPreference(Friend_list.prefs, "chat_more", null, new StringBuilder(), "/Chat/include/remove_notify.php");
        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 4000;
        httpRequest.params = IntentUtils.requestParams("Fromi", from, "Toi", to);
        // The response goes to a callback tied to the owning Friend_list, not to this listener.
        HttpClient.getInstance().execute(httpRequest, new FriendListCallback(friendList));
        // INVISIBLE hides the preview but keeps its layout space.
        this.itemHolder.lastMessageText.setVisibility(View.INVISIBLE);

        intent = new Intent(adapter.owner, Chat.class);
        // The friend's Username is passed as the to_who extra and Image as img_url.
        IntentUtils.putExtraFromMap(userData, "Username", intent, "to_who");
        IntentUtils.putExtraFromMap(userData, "Image", intent, "img_url");
        adapter.owner.startActivity(intent);
    }

    public ChatClickListener(final Friend_list.FriendAdapter friendAdapter, final HashMap map, final Friend_list.FriendAdapter.FriendViewHolder holder) {
        this.adapter = friendAdapter;
        this.userData = map;
        this.itemHolder = holder;
    }
}
