/*
 * Closes the chat activity's shared dialog when clicked; nothing else happens and no request is
 * sent.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Chat.Chat;

/** "No" in the chat's options dialog: closes it. */
public class ChatNegativeClickListener implements View.OnClickListener {
    public final Chat chat;

    public ChatNegativeClickListener(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        chat.dialog.dismiss();
    }
}
