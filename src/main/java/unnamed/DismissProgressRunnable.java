/*
 * Reports a bad invite result: shows a long toast with the master_progress_bad_result string, then
 * closes the dialog stored on the callback's activity.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class DismissProgressRunnable implements Runnable {
    public final InviteCallback holder;

    public DismissProgressRunnable(InviteCallback resultDialogHolder) {
        this.holder = resultDialogHolder;
    }

    @Override
    public void run() {
        Toast.makeText(this.holder.activity, this.holder.activity.getResources().getString(R.string.master_progress_bad_result), Toast.LENGTH_LONG).show();
        this.holder.activity.dialog.dismiss();
    }
}
