/*
 * Runnable that closes the dialog held by a CrashInfoCallback, then shows the connection_error
 * string as a long toast in that callback's activity.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

public class DismissAndShowToast implements Runnable{
    public final CrashInfoCallback dialogHolder;

    public DismissAndShowToast(CrashInfoCallback holder) {
        dialogHolder = holder;
    }

    @Override
    public void run() {
        dialogHolder.dialog.dismiss();
        AppCompatActivity activity = dialogHolder.activity;
        Toast.makeText(activity, activity.getResources().getString(R.string.connection_error),Toast.LENGTH_LONG).show();
    }
}
