/*
 * Shows a fixed long toast on the callback's activity, then dismisses that activity's dialog; the
 * toast uses the activity as its context.
 */
package unnamed;

import android.widget.Toast;

/**
 * Task to handle no invite scenario.
 */
public class NoInviteDismissTask implements Runnable {
    public final InviteCallback callback;
    
    public NoInviteDismissTask(InviteCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        Toast.makeText(
                callback.activity,
                "چنین کد دعوتی یافت نشد ...",
                Toast.LENGTH_LONG
        ).show();
        callback.activity.dialog.dismiss();
    }
}
