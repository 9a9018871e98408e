/*
 * A failure handed to this task therefore produces no feedback for the user and starts no retry.
 */
package unnamed;

import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

/**
 * Does nothing: the loader is not kept and run is empty.
 */
public class TrackLoadErrorTask
implements Runnable {
    public TrackLoadErrorTask(ShuffleMusicPlayerOnline.OnlineSongLoader onlineSongLoader) {
    }

    @Override
    public void run() {
    }
}
