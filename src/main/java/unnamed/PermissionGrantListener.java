/*
 * The player's static permission request is called before the dialog is dismissed. The dialog
 * closes as soon as that call returns, whichever button index was passed.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.Players.MusicPlayerOnline;

/** Positive button of the storage permission dialog: asks for the permission, then closes. */
public class PermissionGrantListener implements DialogInterface.OnClickListener {
    public final MusicPlayerOnline player;

    public PermissionGrantListener(MusicPlayerOnline player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        MusicPlayerOnline.requestStoragePermission(player);
        dialog.dismiss();
    }
}
