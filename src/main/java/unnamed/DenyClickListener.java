/*
 * Handles the deny choice of SendToServer's permission dialog. It dismisses the dialog first, then
 * shows a fixed long toast on SendToServer; no permission request is made here.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import play.vmusic.app.Chat.SendToServer;

/** "I do not allow" in SendToServer's permission dialog: closes it and says how to allow it later. */
public class DenyClickListener implements DialogInterface.OnClickListener {
    public final SendToServer server;

    public DenyClickListener(SendToServer server) {
        this.server = server;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Toast.makeText(server, "برای آپلود عکس، مجوز را از تنظیمات برنامه به صورت دستی فعال کنید.", Toast.LENGTH_LONG).show();
    }
}
