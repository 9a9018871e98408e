/*
 * Handles any button of a dialog shown from the music detail screen. The which argument is
 * ignored, so every button closes the dialog and shows the same long toast on that screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import play.vmusic.app.Activity.Detail_Music;

public class DetailMusicDialogClickListener implements DialogInterface.OnClickListener {
    public final Detail_Music detailMusic;

    public DetailMusicDialogClickListener(Detail_Music detail_Music) {
        this.detailMusic = detail_Music;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is closed before the fixed message is shown.
        Toast.makeText(this.detailMusic, "برای دانلود موزیک ها این مجوز را از طریق اطلاعات اپلیکیشن در بخش Permissions به صورت دستی فعال کنید.", Toast.LENGTH_LONG).show();
    }
}
