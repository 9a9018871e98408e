package unnamed;

import android.widget.Toast;

public class ShowAlreadyRegisteredTask implements Runnable {
    public final tweetLikeCallback owner;

    public ShowAlreadyRegisteredTask(tweetLikeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.context, "لایک قبلا ثبت شده است.",
                Toast.LENGTH_SHORT).show();
    }
}
