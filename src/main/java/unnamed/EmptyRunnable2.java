package unnamed;

import play.vmusic.app.Chat.Choose_Crash;

public class EmptyRunnable2 implements Runnable {
    /**
     * The callback is ignored.
     */
    public EmptyRunnable2(Choose_Crash.BlockCheckCallback callback) {
    }

    /**
     * Does nothing by design.
     */
    @Override
    public void run() {

    }
}
