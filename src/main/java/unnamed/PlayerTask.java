package unnamed;

import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

/**
 * Does nothing: the loader is not kept and run is empty.
 */
public class PlayerTask
implements Runnable {
    public PlayerTask(ShuffleMusicPlayerOnline.OnlineSongLoader onlineSongLoader) {
    }

    @Override
    public void run() {
    }
}
