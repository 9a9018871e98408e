/*
 * Same flow as PermissionGrantListener, but for ShuffleMusicPlayerOnline. Its static
 * requestStoragePermission runs with the player first, then the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

/** Positive button of the shuffle player's storage permission dialog. */
public class PermissionGrantClickListener implements DialogInterface.OnClickListener {
    public final ShuffleMusicPlayerOnline player;

    public PermissionGrantClickListener(ShuffleMusicPlayerOnline player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        ShuffleMusicPlayerOnline.requestStoragePermission(player);
        dialog.dismiss();
    }
}
