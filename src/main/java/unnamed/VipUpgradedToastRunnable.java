/*
 * Runs on the UI thread after a confirmed upgrade: shows the user-in-place message as a long toast
 * on the upgrade activity, then dismisses its progress dialog.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/**
 * sends message to user
 */
public class VipUpgradedToastRunnable implements Runnable {
    /**
     * Source of the activity used for the toast and of the progress dialog that is dismissed.
     */
    public final VipUpgradeCallback callback;
    @Override
    public void run() {
        Toast.makeText(callback.activity, callback.activity.getResources().getString(R.string.user_in_place), Toast.LENGTH_LONG).show();
        callback.activity.progressDialog.dismiss();
    }

    public VipUpgradedToastRunnable(VipUpgradeCallback callback) {
        this.callback = callback;
    }
}
