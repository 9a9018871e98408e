package unnamed;

import android.widget.Toast;

/** checkUser (login button) failed to reach the server. */
public class AccessErrorTask implements Runnable {
    public final ChatAccessCallback callback;

    public AccessErrorTask(ChatAccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Toast.makeText(callback.chatSection, callback.chatSection.getResources().getString(2131820755), Toast.LENGTH_LONG).show();
    }
}
