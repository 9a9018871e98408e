/*
 * Runs for InviteCallback. The toast is shown on the activity before that activity's dialog is
 * dismissed.
 */
package unnamed;

import android.widget.Toast;

/**
 * The user has already used an invite code: a toast, and the dialog closes.
 */
public class OldInviteTask implements Runnable {
    public final InviteCallback callback;

    public OldInviteTask(InviteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "شما قبلا از کد دعوت استفاده کرده اید ...", Toast.LENGTH_LONG).show();
        callback.activity.dialog.dismiss();
    }
}
