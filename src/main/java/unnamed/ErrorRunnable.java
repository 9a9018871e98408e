/*
 * Shows the connection_error text as a long toast on the CrashLookupCallback's outer screen;
 * unlike the chat error runnables, it closes no progress dialog.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.CrashLookupCallback;
import play.vmusic.app.R;

/** getCrash failed to reach the server. */
public class ErrorRunnable implements Runnable {
    public final CrashLookupCallback callback;

    public ErrorRunnable(CrashLookupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.outer, callback.outer.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
