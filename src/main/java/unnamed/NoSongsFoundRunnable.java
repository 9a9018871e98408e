/*
 * Empty-result path of the song search. It reaches the screen through SongSearchCallback.owner and
 * leaves the list untouched.
 */
package unnamed;

/**
 * No (further) songs found by the search: hides the indicator.
 */
public class NoSongsFoundRunnable implements Runnable {
    public final SongSearchCallback callback;

    public NoSongsFoundRunnable(SongSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.loadingIndicator.hide();
    }
}
