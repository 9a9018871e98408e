/*
 * Calls Detail_Music's static checkStoragePermission with the screen, then dismisses the dialog;
 * which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Positive button of the storage permission dialog: asks for the permission.
 */
public class PermissionPositiveListener implements DialogInterface.OnClickListener {
    public final Detail_Music detailMusic;

    public PermissionPositiveListener(Detail_Music detailMusic) {
        this.detailMusic = detailMusic;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Detail_Music.checkStoragePermission(detailMusic);
        dialog.dismiss();
    }
}
