/*
 * Meant for the UI thread: shows the user-found message as a long toast on the callback's upgrade
 * activity, then dismisses that activity's progress dialog.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/**
 * sends message to user
 */
public class UserFoundToastRunnable implements Runnable {
    /**
     * The callback whose activity owns the progress dialog that is dismissed.
     */
    public final VipUpgradeCallback callback;

    public UserFoundToastRunnable(VipUpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The toast is shown before the dismiss, and both use the same activity.
        Toast.makeText(this.callback.activity, this.callback.activity.getResources().getString(R.string.user_found), Toast.LENGTH_LONG).show();
        this.callback.activity.progressDialog.dismiss();
    }
}
