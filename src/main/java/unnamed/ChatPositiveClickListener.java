/*
 * Blocks the chat partner after the user confirms. It closes the options dialog, posts User and
 * BlockedUser to BlockUser.php, and shows a non-cancelable progress dialog that is handed to
 * ChatRequestCallback with the request.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import play.vmusic.app.Chat.Chat;

/** "Yes" in the chat's options dialog: blocks the other user; ChatRequestCallback handles the reply. */
public class ChatPositiveClickListener implements View.OnClickListener {
    public final Chat chat;

    public ChatPositiveClickListener(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        chat.dialog.dismiss();
        // The base address is built by IntentUtils.appendPreference from the chat_more preference,
        // followed by the BlockUser.php path.
        String url = IntentUtils.appendPreference(Chat.prefs, "chat_more", null, new StringBuilder(), "/Chat/include/BlockUser.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5000;
        request.params = IntentUtils.requestParams("User", Chat.prefs.getString("chat_user", null), "BlockedUser", chat.toWho);
        request.params.put("Token", "YOUR_API_TOKEN");
        ProgressDialog progress = new ProgressDialog(chat);
        progress.setMessage("Loading...");
        // Not cancelable, so the user cannot dismiss it; only the reply handling that receives it
        // can close it.
        progress.setCancelable(false);
        progress.show();
        HttpClient.getInstance().execute(request, new ChatRequestCallback(chat, progress));
    }
}
