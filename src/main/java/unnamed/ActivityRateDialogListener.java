/*
 * Confirms the rate dialog's exit button: stores false under "RATE" in activity.ratePrefs,
 * dismisses the dialog, then stops the activity's music and finishes it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import play.vmusic.app.MasterActivity;

public class ActivityRateDialogListener implements DialogInterface.OnClickListener {

    public final MasterActivity activity;

    public ActivityRateDialogListener(MasterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        SharedPreferences.Editor editor = activity.ratePrefs.edit();
        editor.putBoolean("RATE", false);
        // commit() writes synchronously, so the flag is stored before the activity is finished
        // below.
        editor.commit();

        dialog.dismiss();

        activity.stopMusic();
        activity.finish();
    }
}
