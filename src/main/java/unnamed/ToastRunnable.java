/*
 * Re-enables both like icons on the callback's owner screen, then shows a long toast whose string
 * resource depends on the callback's action.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class ToastRunnable implements Runnable {
    public final LikeStatusCallback host;

    public ToastRunnable(LikeStatusCallback toastHost) {
        host = toastHost;
    }

    @Override
    public void run() {
        host.owner.likedIcon.setEnabled(true);
        host.owner.unlikedIcon.setEnabled(true);
        // Only an exact, case-sensitive "l" picks the first message; any other action gets the
        // second.
        if (host.action.equals("l"))
            Toast.makeText(host.owner, host.owner.getResources().getString(R.string.wrongLogin), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(host.owner, host.owner.getResources().getString(R.string.repeatedPhoneNumber), Toast.LENGTH_LONG).show();
    }
}
