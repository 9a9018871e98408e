package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/**
 * sends message to user
 */
public class DismissDialogRunnable2 implements Runnable {
    /**
     * The callback whose activity owns the progress dialog that is dismissed.
     */
    public final VipUpgradeCallback dialog;

    public DismissDialogRunnable2(VipUpgradeCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The toast is shown before the dismiss, and both use the same activity.
        Toast.makeText(this.dialog.activity, this.dialog.activity.getResources().getString(R.string.user_found), Toast.LENGTH_LONG).show();
        this.dialog.activity.progressDialog.dismiss();
    }
}
