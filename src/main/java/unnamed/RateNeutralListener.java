/*
 * Handles one button of the rating prompt: it records the choice first, then sends the user to the
 * app's store listing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import play.vmusic.app.MasterActivity;

/**
 * "Rate now" of the rate dialog: opens the app's store page (the market: link when nothing takes
 * the web one) and stores RATE=false, so the dialog is not shown again.
 */
public class RateNeutralListener implements DialogInterface.OnClickListener {
    public final MasterActivity activity;

    public RateNeutralListener(MasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.ratePrefs.edit();
        editor.putBoolean("RATE", false);
        // commit writes synchronously, so the flag is saved before the store page takes the
        // foreground.
        editor.commit();
        // The in-memory flag is cleared too, so the running activity stops offering the prompt
        // without rereading preferences.
        activity.showRateDialog = false;
        dialog.dismiss();

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=play.vmusic.app"));
        // NO_HISTORY keeps the store page out of the back stack; NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed activity handles the web address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=play.vmusic.app")));
        }
    }
}
