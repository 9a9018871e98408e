package unnamed;

import android.widget.Toast;

/**
 * Must run on the UI thread, since it shows a toast and dismisses a dialog.
 */
public class ShowToastRunnable implements Runnable {
    public final ShowToastHolder owner;

    public ShowToastRunnable(ShowToastHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The toast text comes from an app string resource.
        Toast.makeText(owner.activity, owner.activity.getResources().getString(2131820713), Toast.LENGTH_LONG).show();
        owner.activity.loadingDialog.dismiss();
    }
}
