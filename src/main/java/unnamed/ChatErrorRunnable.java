/*
 * Closes the ChatSectionCallback's progress dialog, then shows the connection_error text as a long
 * toast. accessToChatSection serves as both the toast context and the resource source.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** checkUser (register button) failed to reach the server. */
public class ChatErrorRunnable implements Runnable {
    public final ChatSectionCallback callback;

    public ChatErrorRunnable(ChatSectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.accessToChatSection, callback.accessToChatSection.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
