/*
 * Dismisses the ChatCallback's progress dialog and shows connection_error as a long toast on
 * chatSection. The login screen stays open.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** The chat login request failed to reach the server. */
public class ChatRequestFailedTask implements Runnable {
    public final ChatCallback callback;

    public ChatRequestFailedTask(ChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.chatSection, callback.chatSection.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
