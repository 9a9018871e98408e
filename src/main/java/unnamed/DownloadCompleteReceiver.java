/*
 * Broadcast receiver bound to one Detail_Music activity; each broadcast shows a long toast naming
 * the activity's artistName, using the activity rather than the given context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Shows a toast when the music download has completed.
 **/
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final Detail_Music activity;

    public DownloadCompleteReceiver(Detail_Music activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // artistName is read when the broadcast arrives, so the toast shows the activity's current
        // value.
        String msg = " " + "دانلود موزیک "
                + activity.artistName +" به اتمام رسید. ";
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }
}
