/*
 * Closes the report callback's dialog, then shows a long toast with a fixed message.
 */
package unnamed;

import android.widget.Toast;

public class DismissToastRunnable implements Runnable {
    public final ReportUserCallback holder;

    public DismissToastRunnable(ReportUserCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.dialog.dismiss();
        // The callback's activity is the toast context, so that activity must still be set when
        // this runs.
        Toast.makeText(holder.activity,
                "\u06af\u0632\u0627\u0631\u0634 \u062b\u0628\u062a \u0646\u0634\u062f \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                Toast.LENGTH_LONG).show();
    }
}
