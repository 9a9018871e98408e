package unnamed;

import android.content.Intent;

import play.vmusic.app.Activity.fail_to_open;
import play.vmusic.app.Activity.force_for_update;

/**
 * God_gate asked for an update (force_for_update, extra "link") or refused (fail_to_open): opens
 * that screen in place of the splash.
 */
public class GateRedirectRunnable implements Runnable {
    public final TokenResponseCallback callback;
    public final String status;
    public final String link;

    public GateRedirectRunnable(TokenResponseCallback callback, String status, String link) {
        this.callback = callback;
        this.status = status;
        this.link = link;
    }

    @Override
    public void run() {
        Intent intent;
        if (status.equals("force_for_update")) {
            intent = new Intent(callback.splash, force_for_update.class);
            intent.putExtra("link", link);
        } else {
            intent = new Intent(callback.splash, fail_to_open.class);
        }
        callback.splash.startActivity(intent);
        callback.splash.finish();
    }
}
