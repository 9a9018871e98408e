package unnamed;

import android.widget.Toast;

/** checkUser (register button) failed to reach the server. */
public class ChatErrorRunnable implements Runnable {
    public final ChatSectionCallback callback;

    public ChatErrorRunnable(ChatSectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.accessToChatSection, callback.accessToChatSection.getResources().getString(2131820755), Toast.LENGTH_LONG).show();
    }
}
