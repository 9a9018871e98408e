/*
 * Dismisses the online player's textDialog; playback and the player screen are not touched by this
 * listener.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Players.MusicPlayerOnline;

/** Close button of the player's lyrics dialog. */
public class CloseDialogListener implements View.OnClickListener {
    public final MusicPlayerOnline player;

    public CloseDialogListener(MusicPlayerOnline player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.textDialog.dismiss();
    }
}
