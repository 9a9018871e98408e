/*
 * Can be built from either of Splash's two request callbacks and keeps only their Splash, so both
 * share one failure path.
 */
package unnamed;

import android.content.Intent;

import play.vmusic.app.Activity.NoInternetConnection;
import play.vmusic.app.Activity.Splash;

/**
 * The server could not be reached: like Splash without a connection, opens NoInternetConnection
 * (Wi-Fi settings, or back to Splash) and closes the splash.
 */
public class SplashErrorRunnable implements Runnable {
    public final Splash splash;

    public SplashErrorRunnable(SplashResponseCallback callback) {
        this.splash = callback.splash;
    }

    public SplashErrorRunnable(TokenResponseCallback callback) {
        this.splash = callback.splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, NoInternetConnection.class));
        // finish() removes the splash from the back stack, so backing out of the no-connection
        // screen does not land on it again.
        splash.finish();
    }
}
