/*
 * Closes the callback's progress dialog first. It then starts Register from accessToChatSection
 * with the extra register_or_upgrade set to "register".
 */
package unnamed;

import android.content.Intent;

import play.vmusic.app.Chat.Register;

/** checkUser (register button) answered "new": opens the chat sign-up. */
public class NewChatRunnable implements Runnable {
    public final ChatSectionCallback callback;

    public NewChatRunnable(ChatSectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Intent intent = new Intent(callback.accessToChatSection, Register.class);
        intent.putExtra("register_or_upgrade", "register");
        callback.accessToChatSection.startActivity(intent);
    }
}
