/*
 * Shows a fixed short toast on the activity of the TweetLikeCallback that created it, without
 * reading any reply data.
 */
package unnamed;

import android.widget.Toast;

public class ShowAlreadyLikedTask implements Runnable {
    public final TweetLikeCallback owner;

    public ShowAlreadyLikedTask(TweetLikeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "لایک قبلا ثبت شده است.",
                Toast.LENGTH_SHORT).show();
    }
}
