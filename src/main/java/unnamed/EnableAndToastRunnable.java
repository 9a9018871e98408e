/*
 * Makes the owning activity's submit button clickable again and reports a connection error,
 * reaching the activity through the callback that created this runnable.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class EnableAndToastRunnable implements Runnable {
    public final RequestMusicCallback owner;

    public EnableAndToastRunnable(RequestMusicCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        // Re-enables the button, then shows a long toast.
        this.owner.activity.submitButton.setClickable(true);
        // The message text comes from the connection_error string resource.
        Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
