package unnamed;

import play.vmusic.app.Chat.Choose_Crash;

/** The chat_blocker request failed to reach the server: nothing to show. */
public class BlockCheckErrorRunnable implements Runnable {
    /**
     * The callback is ignored.
     */
    public BlockCheckErrorRunnable(Choose_Crash.BlockCheckCallback callback) {
    }

    /**
     * Does nothing by design.
     */
    @Override
    public void run() {

    }
}
