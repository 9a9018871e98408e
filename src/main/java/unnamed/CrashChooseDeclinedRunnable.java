package unnamed;

import android.widget.Toast;

/** InsertTweet answered "no": the tweet was not saved. */
public class CrashChooseDeclinedRunnable implements Runnable {
    public final CrashChooseCallback parent;

    public CrashChooseDeclinedRunnable(CrashChooseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.crash, "توییت ثبت نشد", Toast.LENGTH_LONG).show();
        parent.crash.tweetDialog.dismiss();
    }
}
