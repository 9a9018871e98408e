/*
 * Shows a fixed toast through the callback's activity, then dismisses the callback's dialog.
 */
package unnamed;

import android.widget.Toast;

public class ThanksToastRunnable implements Runnable {

    public final ReportUserCallback callback;

    public ThanksToastRunnable(ReportUserCallback holder) {
        callback = holder;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "\u0628\u0627\u062a\u0634\u06a9\u0631 \u0627\u0632 \u06af\u0632\u0627\u0631\u0634 \u0634\u0645\u0627 \u06a9\u0627\u0631\u0628\u0631 \u0628\u0647 \u0632\u0648\u062f\u06cc \u0628\u0631\u0631\u0633\u06cc \u062e\u0648\u0627\u0647\u062f \u0634\u062f", Toast.LENGTH_LONG).show();
        // The toast is queued before the dismiss, so it still appears after the dialog closes.
        callback.dialog.dismiss();
    }
}
