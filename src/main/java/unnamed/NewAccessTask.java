/*
 * Closes the progress dialog held by the ChatAccessCallback, then shows a long toast on its chat
 * section screen; no screen is opened.
 */
package unnamed;

import android.widget.Toast;

/** checkUser (login button) answered "new": the user has no chat profile yet and must sign up first. */
public class NewAccessTask implements Runnable {
    public final ChatAccessCallback callback;

    public NewAccessTask(ChatAccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Toast.makeText(callback.chatSection, "ابتدا در بخش چت ثبت نام کنید", Toast.LENGTH_LONG).show();
    }
}
