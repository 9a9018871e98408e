/*
 * Handles a checkUser reply of "null" by first dismissing the callback's dialog, then showing a
 * fixed long toast on the chatSection context.
 */
package unnamed;

import android.widget.Toast;

/** checkUser (login button) answered "null": no such app account. */
public class MissingAccessTask implements Runnable {
    public final ChatAccessCallback callback;

    public MissingAccessTask(ChatAccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Toast.makeText(callback.chatSection, "کاربری با این نام یافت نشد", Toast.LENGTH_LONG).show();
    }
}
