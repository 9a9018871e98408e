/*
 * Dismisses the ChatCallback's progress dialog and shows the wrongLogin text as a long toast on
 * chatSection. The login screen stays open for another try.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** The chat login answered "null": the username or password did not match a chat profile. */
public class ChatNullResponseTask implements Runnable {
    public final ChatCallback callback;

    public ChatNullResponseTask(ChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.chatSection, callback.chatSection.getResources().getString(R.string.wrongLogin), Toast.LENGTH_LONG).show();
    }
}
