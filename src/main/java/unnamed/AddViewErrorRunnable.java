/*
 * UI-thread task for Detail_Music.AddViewCallback that only shows a long toast when counting a
 * view fails.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * The add_view request failed: a connection error is shown.
 */
public class AddViewErrorRunnable implements Runnable {
    public final Detail_Music.AddViewCallback owner;

    public AddViewErrorRunnable(Detail_Music.AddViewCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The outer Detail_Music activity supplies both the toast context and the connection_error
        // string.
        Toast.makeText(owner.outer, owner.outer.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
    }
}
