/*
 * Closes the ChatRequestCallback's dialog and shows the connection_error text as a long toast on
 * its chat screen, which stays open.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** The block request failed to reach the server. */
public class ChatRequestErrorRunnable implements Runnable {
    public final ChatRequestCallback parent;

    public ChatRequestErrorRunnable(ChatRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        Toast.makeText(parent.chat, parent.chat.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
