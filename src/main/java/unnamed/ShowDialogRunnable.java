/*
 * Replaces the forgot-password progress dialog with a modal alert that reuses the wrong-login
 * text.
 */
package unnamed;

import android.app.AlertDialog;

import play.vmusic.app.R;

/** forgot.php answered "null": no such user. */
public class ShowDialogRunnable implements Runnable {
    public final ForgotPasswordCallback holder;

    public ShowDialogRunnable(ForgotPasswordCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.progressDialog.dismiss();
        // The OK button has no listener, so it only closes the alert and leaves the user on the
        // same screen.
        new AlertDialog.Builder(holder.activity)
                .setTitle(R.string.forgotPassword)
                .setMessage(R.string.wrongLogin)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
