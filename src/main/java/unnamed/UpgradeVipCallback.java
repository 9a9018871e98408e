/*
 * Handles the reply to a VIP upgrade request. An exception posts EmptyRunnable to the UI thread
 * and logs the trace, and the reply "up" posts UpgradeSuccessRunnable.
 */
package unnamed;

import play.vmusic.app.Activity.UpgradeUserToVip;

public class UpgradeVipCallback extends HttpClient.HttpCallback {

    public final UpgradeUserToVip vipActivity;    // the bound activity instance

    public UpgradeVipCallback(UpgradeUserToVip activity) {
        vipActivity = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if (e != null) {
            this.vipActivity.runOnUiThread(new EmptyRunnable(this));
            e.printStackTrace();
            return;
        }

        // Any other reply is ignored, and no UI work is posted.
        if (result.equals("up")) {
            this.vipActivity.runOnUiThread(new UpgradeSuccessRunnable(this));
        }
    }
}
