/*
 * Runnable that shows a long connection-error toast in the owner's activity. Toast creation needs
 * a thread with a Looper, typically the UI thread.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

public class RequestErrorToast implements Runnable
{
    public final RequestCallback owner;

    public RequestErrorToast(final RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final AppCompatActivity activity = this.owner.activity;
        Toast.makeText(activity, activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
