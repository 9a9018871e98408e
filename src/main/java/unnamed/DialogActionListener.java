/*
 * Dismisses the shuffle player's song info dialog and leaves dialogIcon as it is, unlike
 * DialogDismissListener, which also hides that icon.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

/** Cancel button of the shuffle player's song info dialog. */
public class DialogActionListener implements View.OnClickListener {
    public final ShuffleMusicPlayerOnline player;

    public DialogActionListener(ShuffleMusicPlayerOnline player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.dialog.dismiss();
    }
}
