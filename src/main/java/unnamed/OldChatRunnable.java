/*
 * Runs after the register button's check. It closes the progress dialog and shows a long toast on
 * accessToChatSection, and opens no screen.
 */
package unnamed;

import android.widget.Toast;

/** checkUser (register button) answered "old": the user already has a chat profile and should log in. */
public class OldChatRunnable implements Runnable {
    public final ChatSectionCallback callback;

    public OldChatRunnable(ChatSectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.accessToChatSection, "شما قبلا ثبت نام کرده اید، وارد شوید", Toast.LENGTH_LONG).show();
    }
}
