/*
 * Runs after the splash screen's user check. It resets three keys in the shared
 * Splash.oneTimePrefs, then replaces the splash with MasterActivity.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import play.vmusic.app.Activity.Splash;
import play.vmusic.app.MasterActivity;

/**
 * control_user found no such user (a guest, or stale credentials): the user's VIP, invite code and
 * request values are cleared, then the main activity opens as on success.
 */
public class NoUserRunnable implements Runnable {
    public final SplashResponseCallback callback;

    public NoUserRunnable(SplashResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SharedPreferences.Editor edit = Splash.oneTimePrefs.edit();
        // Written as empty strings, not removed, so a later getString returns the empty value
        // instead of its default.
        edit.putString("getVIP", "");
        edit.putString("getInviteCode", "");
        edit.putString("getRequest", "");
        // commit writes synchronously, so the cleared values are in place before MasterActivity
        // starts.
        edit.commit();

        Intent intent = new Intent(callback.splash, MasterActivity.class);
        callback.splash.startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return to it.
        callback.splash.finish();
    }
}
