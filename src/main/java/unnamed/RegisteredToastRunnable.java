/*
 * Reports a successful registration on the UI thread, using the dialog and context held by the
 * RegisterCallback.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class RegisteredToastRunnable implements Runnable {
    public final RegisterCallback holder;

    public RegisteredToastRunnable(RegisterCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Dismisses the holder's dialog first, then shows a long success toast on the register
        // context.
        holder.dialog.dismiss();
        // The text is read from register's resources, so it follows the app's current locale.
        Toast.makeText(holder.register, holder.register.getResources().getString(R.string.register_successfully), Toast.LENGTH_LONG).show();
    }
}
