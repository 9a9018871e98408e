/*
 * Click handler in the chat screen that closes the chat's dialog, then posts the stored chat user
 * and the chat partner to a report endpoint built from a stored preference, showing a progress
 * dialog until the callback handles the reply.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import play.vmusic.app.Chat.Chat;

public class ReportUserClickListener implements View.OnClickListener {

    public final Chat chat;
    public ReportUserClickListener(Chat chat){
        this.chat = chat;
    }
    @Override
    public void onClick(View v) {

        chat.dialog.dismiss();
        // send the reported information to server

        String user = Chat.prefs.getString("chat_user", null);
        String reported = chat.toWho;

        StringBuilder builder = new StringBuilder();
        String url = IntentUtils.appendPreference(Chat.prefs, "chat_more", null, builder, "/Chat/include/ReportUsers.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5000;
        request.params = IntentUtils.requestParams("User", user, "ReportedUser", reported);
        // The dialog is passed to the callback and cannot be cancelled by the user, so it stays up
        // until the callback closes it.
        ProgressDialog progress = new ProgressDialog(chat);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();
        HttpClient.getInstance().execute(request, new ReportUserCallback(chat, progress));
    }
}
