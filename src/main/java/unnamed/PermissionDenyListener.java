/*
 * Dialog button listener bound to a MusicPlayerOnline. A click closes the dialog, then shows a
 * long toast on the player, and the permission is not asked for again.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import play.vmusic.app.Players.MusicPlayerOnline;

/** Negative button of the storage permission dialog: closes it and tells how to allow it by hand. */
public class PermissionDenyListener implements DialogInterface.OnClickListener {
    public final MusicPlayerOnline player;

    public PermissionDenyListener(MusicPlayerOnline player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        // The message is a literal here rather than a string resource lookup.
        Toast.makeText(player, "\u0628\u0631\u0627\u06cc \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627 \u0627\u06cc\u0646 \u0645\u062c\u0648\u0632 \u0631\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062f\u0631 \u0628\u062e\u0634 Permissions \u0628\u0647 \u0635\u0648\u0631\u062a \u062f\u0633\u062a\u06cc \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_LONG).show();
    }
}
