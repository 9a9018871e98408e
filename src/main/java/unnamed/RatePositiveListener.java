/*
 * Closes the rating prompt, stops playback and finishes the main activity, writing nothing to
 * ratePrefs or to the in-memory prompt flag.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.MasterActivity;

/**
 * "Later" of the rate dialog: closes the app like "No thanks", but keeps RATE, so the dialog is
 * shown again next time.
 */
public class RatePositiveListener implements DialogInterface.OnClickListener {
    public final MasterActivity activity;

    public RatePositiveListener(MasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.stopMusic();
        activity.finish();
    }
}
