/*
 * Handles the splash screen's server reply by posting one runnable to the UI thread: error on an
 * exception or empty reply, save for a real payload, no-user for the text null.
 */
package unnamed;

import play.vmusic.app.Activity.Splash;

public class SplashResponseCallback extends HttpClient.HttpCallback {
    public final Splash splash;

    public SplashResponseCallback(Splash splash){
        this.splash = splash;
    }
    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if (e != null) {
            splash.runOnUiThread(new SplashErrorRunnable(this));
            e.printStackTrace();
        } else if (!result.equals("") && !result.equals("null") && !result.equals("\uFEFFnull")) {
            splash.runOnUiThread(new SaveUserInfoRunnable(this, result));
        } else if (result.equals("null") || result.equals("\uFEFFnull")) {
            splash.runOnUiThread(new NoUserRunnable(this));

        } else {
            splash.runOnUiThread(new SplashErrorRunnable(this));
        }

    }
}
