package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.Choose_Crash;

public class HideProgressRunnable implements Runnable {
    public final Choose_Crash.LoadTweetsCallback target;

    public HideProgressRunnable(Choose_Crash.LoadTweetsCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.chooseCrash.loadingIndicator.hide();
        Toast.makeText(target.chooseCrash,
                "هیچ توییتی یافت نشد.",
                Toast.LENGTH_LONG).show();
    }
}
