package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/**
 * sends message to user
 */
public class DismissProgressRunnable2 implements Runnable {
    /**
     * Source of the activity used for the toast and of the progress dialog that is dismissed.
     */
    public final VipUpgradeCallback task;
    @Override
    public void run() {
        Toast.makeText(task.activity, task.activity.getResources().getString(R.string.user_in_place), Toast.LENGTH_LONG).show();
        task.activity.progressDialog.dismiss();
    }

    public DismissProgressRunnable2(VipUpgradeCallback task) {
        this.task = task;
    }
}
