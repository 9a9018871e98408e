package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.CrashLookupCallback;

/** getCrash failed to reach the server. */
public class ErrorRunnable implements Runnable {
    public final CrashLookupCallback callback;

    public ErrorRunnable(CrashLookupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.outer, callback.outer.getResources().getString(2131820755), Toast.LENGTH_LONG).show();
    }
}
