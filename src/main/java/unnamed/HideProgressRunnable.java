/*
 * Runs a load callback's "nothing found" result: it hides the activity's loading indicator and
 * shows the fixed message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.Choose_Crash;

public class HideProgressRunnable implements Runnable {
    public final Choose_Crash.LoadCallback target;

    public HideProgressRunnable(Choose_Crash.LoadCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.activity.loading.hide();
        Toast.makeText(target.activity,
                "هیچ توییتی یافت نشد.",
                Toast.LENGTH_LONG).show();
    }
}
