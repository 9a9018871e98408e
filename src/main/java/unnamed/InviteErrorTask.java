/*
 * Reaches the activity only through its InviteCallback and changes no preference or view, so
 * running it more than once only repeats the toast.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/**
 * The invite code request failed: a connection error toast; the dialog stays open for a retry.
 */
public class InviteErrorTask implements Runnable {
    public final InviteCallback callback;

    public InviteErrorTask(InviteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, callback.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
