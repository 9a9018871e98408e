package unnamed;

import android.widget.Toast;

/** The block request failed to reach the server. */
public class ChatRequestErrorRunnable implements Runnable {
    public final ChatRequestCallback parent;

    public ChatRequestErrorRunnable(ChatRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        Toast.makeText(parent.chat, parent.chat.getResources().getString(2131820755), Toast.LENGTH_LONG).show();
    }
}
