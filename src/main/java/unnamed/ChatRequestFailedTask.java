package unnamed;

import android.widget.Toast;

/** The chat login request failed to reach the server. */
public class ChatRequestFailedTask implements Runnable {
    public final ChatCallback callback;

    public ChatRequestFailedTask(ChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        Toast.makeText(callback.chatSection, callback.chatSection.getResources().getString(2131820755), Toast.LENGTH_LONG).show();
    }
}
