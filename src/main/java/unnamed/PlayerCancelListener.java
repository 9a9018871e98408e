/*
 * Finishes the MusicPlayerOnline activity when the dialog it listens to is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.Players.MusicPlayerOnline;

public class PlayerCancelListener implements DialogInterface.OnCancelListener {
    public final MusicPlayerOnline activity;

    public PlayerCancelListener(MusicPlayerOnline musicPlayerOnline) {
        this.activity = musicPlayerOnline;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
