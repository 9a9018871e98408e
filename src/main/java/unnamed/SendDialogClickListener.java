/*
 * Dialog button listener that asks for storage permission through the SendToServer host, then
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.Chat.SendToServer;

public class SendDialogClickListener implements DialogInterface.OnClickListener {

    public final SendToServer server;

    public SendDialogClickListener(SendToServer server) {

        this.server = server;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {

        SendToServer.requestStoragePermission(server);
        dialog.dismiss();
    }
}
