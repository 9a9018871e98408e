/*
 * Shows a long toast with the request-failed string on the music callback's activity, then
 * dismisses that activity's loading dialog.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class ShowToastRunnable implements Runnable {
    public final RequestMusicCallback owner;

    public ShowToastRunnable(RequestMusicCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, owner.activity.getResources().getString(R.string.request_failed), Toast.LENGTH_LONG).show();
        owner.activity.loadingDialog.dismiss();
    }
}
