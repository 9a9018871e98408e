/*
 * Handles the reply to the VIP upgrade request and makes every screen change through runOnUiThread
 * of the UpgradeUserToVip activity it holds.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import play.vmusic.app.Activity.Splash;
import play.vmusic.app.Activity.UpgradeUserToVip;
import play.vmusic.app.R;

/** upgrade_user_ac2.php reply: "ok" the user is VIP (restart through Splash to load it), "no" not. */
public class VipUpgradeCallback extends HttpClient.HttpCallback {
    public final UpgradeUserToVip activity;

    public VipUpgradeCallback(UpgradeUserToVip activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        // A transport failure and any reply other than ok both close the progress dialog with an
        // error toast and leave the activity open; only ok ends it.
        if (e != null) {
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
            });
        } else if (result.equals("ok")) {
            // Both runnables go to the same UI thread in this order, so the toast and the dialog
            // dismissal come before Splash starts and this activity finishes.
            activity.runOnUiThread(new VipUpgradedToastRunnable(this));
            activity.runOnUiThread(() -> {
                activity.startActivity(new Intent(activity, Splash.class));
                activity.finish();
            });
        } else {
            activity.runOnUiThread(() -> {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, activity.getResources().getString(R.string.upgrade_error), Toast.LENGTH_LONG).show();
            });
        }
    }
}
