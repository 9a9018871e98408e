/*
 * UI-thread task for Choose_Crash.BlockCheckCallback that shows a fixed long toast and then closes
 * the checking activity.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.Choose_Crash;

/** chat_blocker answered "blocked": this device may not use the chat section. */
public class BlockedRunnable implements Runnable {
    public final Choose_Crash.BlockCheckCallback owner;

    public BlockedRunnable(Choose_Crash.BlockCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "حساب شما به دلیل نقض قوانین مسدود شده است.", Toast.LENGTH_LONG).show();
        // Finishing after the toast keeps the user out of the chat section screen.
        owner.activity.finish();
    }
}
