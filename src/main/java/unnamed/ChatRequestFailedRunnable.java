/*
 * Closes the ChatRequestCallback's dialog and shows the generic error text as a long toast on its
 * chat screen, which stays open.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** The server answered "fail" to the block request. */
public class ChatRequestFailedRunnable implements Runnable {
    public final ChatRequestCallback parent;

    public ChatRequestFailedRunnable(ChatRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        Toast.makeText(parent.chat, parent.chat.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
    }
}
