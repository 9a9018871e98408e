/*
 * Dismisses the shuffle player's song info dialog and makes dialogIcon invisible; INVISIBLE keeps
 * the icon's space in the layout, unlike GONE.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

/** OK button of the shuffle player's song info dialog. */
public class DialogDismissListener implements View.OnClickListener {
    public final ShuffleMusicPlayerOnline player;

    public DialogDismissListener(ShuffleMusicPlayerOnline player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.dialog.dismiss();
        player.dialogIcon.setVisibility(View.INVISIBLE);
    }
}
