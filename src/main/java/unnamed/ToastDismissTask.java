/*
 * Shows a long connection error toast on the InviteCallback's activity, then dismisses that
 * activity's dialog.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class ToastDismissTask implements Runnable {

    public final InviteCallback parent;

    public ToastDismissTask(InviteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity,
                parent.activity.getResources().getString(R.string.connection_error),
                Toast.LENGTH_LONG).show();
        parent.activity.dialog.dismiss();
    }
}
