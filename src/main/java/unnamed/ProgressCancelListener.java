/*
 * Ends the shuffle player activity when its progress dialog is cancelled, for example by the back
 * key, so the player screen never stays open without having loaded.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

/** Cancelling the shuffle player's loading dialog closes the player. */
public class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final ShuffleMusicPlayerOnline player;

    public ProgressCancelListener(ShuffleMusicPlayerOnline player) {
        this.player = player;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        player.finish();
    }
}
