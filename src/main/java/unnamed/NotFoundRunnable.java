/*
 * Closes the dialog held by the crash-info callback and then shows a long toast with a fixed
 * message on its activity.
 */
package unnamed;

import android.widget.Toast;

public class NotFoundRunnable implements Runnable {
    public final CrashInfoCallback holder;

    public NotFoundRunnable(CrashInfoCallback progressDialogHolder) {
        this.holder = progressDialogHolder;
    }

    @Override
    public void run() {
        this.holder.dialog.dismiss();
        Toast.makeText(this.holder.activity, "چنین فردی یافت نشد", Toast.LENGTH_LONG).show();
    }
}
