package unnamed;

import android.content.Intent;
import android.view.View;

import play.vmusic.app.Activity.Splash;

/**
 * OnClick listener that restarts the splash activity
 */
public class SplashRestartListener implements View.OnClickListener {

    public final Splash splash;     // the bound splash activity

    public SplashRestartListener(Splash activity) {
        splash = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishing before starting the new Splash leaves a fresh splash screen rather than
        // stacking a second one.
        splash.finish();
        Intent restartIntent = new Intent(splash, Splash.class);
        splash.startActivity(restartIntent);
    }
}
