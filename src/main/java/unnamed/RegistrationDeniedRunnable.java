/*
 * Runs on the UI thread after a refused registration: it closes the holder's progress dialog and
 * shows the wrong-login message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** RegisterUser answered "no": the app account's username or password was not accepted. */
public class RegistrationDeniedRunnable implements Runnable {
    public final RegisterCallback owner;

    public RegistrationDeniedRunnable(RegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
        Toast.makeText(owner.register, owner.register.getResources().getString(R.string.wrongLogin), Toast.LENGTH_LONG).show();
    }
}
