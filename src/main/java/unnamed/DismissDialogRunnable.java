/*
 * Shows a long toast with the youDontHave string and then closes the dialog owned by the invite
 * callback's activity.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class DismissDialogRunnable implements Runnable {
    public final InviteCallback holder;

    public DismissDialogRunnable(InviteCallback dialogHolder) {
        this.holder = dialogHolder;
    }

    @Override
    public void run() {
        Toast.makeText(this.holder.activity, this.holder.activity.getResources().getString(R.string.youDontHave), Toast.LENGTH_LONG).show();
        this.holder.activity.dialog.dismiss();
    }
}
