/*
 * Receives the send reply on a background thread and does all view work inside one posted
 * Runnable, which is why e and result are final.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.Chat;
import play.vmusic.app.R;

/** InsertMessage reply: on "ok" clears the input and reloads the conversation; the send button works again either way. */
public class SendMessageCallback extends HttpClient.HttpCallback {
    public final Chat chat;

    public SendMessageCallback(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void onResult(final Exception e, HttpResponse response, final String result) {
        if (e != null) {
            e.printStackTrace();
        }
        chat.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chat.sendButton.setClickable(true);
                // e is tested first, so the result is compared only when the request succeeded.
                if (e == null && result.equals("ok")) {
                    chat.messageInput.setText("");
                    // The message list is cleared before loadMessages, so it is rebuilt from the
                    // fetched conversation.
                    chat.clearMessages();
                    chat.loadMessages(Chat.prefs.getString("chat_user", null), chat.toWho);
                } else {
                    // A network failure shows connection_error; any reply other than "ok" shows
                    // the generic error text.
                    Toast.makeText(chat, chat.getResources().getString(e != null ? R.string.connection_error : R.string.error), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
