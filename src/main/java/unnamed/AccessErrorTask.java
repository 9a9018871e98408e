/*
 * Runnable that first closes ChatAccessCallback's dialog, then shows the connection_error resource
 * string as a long toast over the chat section screen.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** checkUser (login button) failed to reach the server. */
public class AccessErrorTask implements Runnable {
    public final ChatAccessCallback callback;

    public AccessErrorTask(ChatAccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Toast.makeText(callback.chatSection, callback.chatSection.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
