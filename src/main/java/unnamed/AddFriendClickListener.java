/*
 * Handles a click on a user row in the Choose_Crash adapter by first storing the row's username
 * and image on the activity. If the row is the signed-in chat user, it only shows a long toast.
 * Otherwise it opens a dialog that cannot be cancelled. Confirming the dialog calls
 * Choose_Crash.sendCoinRequest with the tag "FromTweets" and the stored chat user name. The other
 * button only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import play.vmusic.app.Chat.Choose_Crash;

public class AddFriendClickListener implements View.OnClickListener {
    public final Choose_Crash.CrashAdapter adapter;
    public final HashMap user;

    public AddFriendClickListener(Choose_Crash.CrashAdapter adapter, HashMap user) {
        this.adapter = adapter;
        this.user = user;
    }


    @Override
    public void onClick(View v) {
        // These fields are written before the self-check, so they change even when no dialog
        // appears; the user map needs non-null "Username" and "Image" values.
        adapter.chooseCrash.tweetAuthor = user.get("Username").toString();
        adapter.chooseCrash.tweetAuthorImage = user.get("Image").toString();

            // Requires the chat_user preference to be set; it is compared with the row's Username
            // to detect the signed-in user.
            if (Choose_Crash.chatPrefs.getString("chat_user", null).equals(user.get("Username").toString())) {
                Toast.makeText(adapter.chooseCrash, "\u0628\u0627 \u062e\u0648\u062f\u062a \u0646\u0645\u06cc\u062a\u0648\u0646\u06cc \u0686\u062a \u06a9\u0646\u06cc.", Toast.LENGTH_LONG).show();
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.chooseCrash);

                alertDialog.setTitle("Add To Friends List");
                // Without cancel, the dialog closes only through one of its two buttons.
                alertDialog.setCancelable(false);

                // The row's username is placed in the middle of the message text.
                alertDialog.setMessage("\u0628\u0627 \u0627\u0631\u0633\u0627\u0644 \u0627\u0648\u0644\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631 " + user.get("Username").toString() + " \u0628\u0647 \u0644\u06cc\u0633\u062a \u062f\u0648\u0633\u062a\u0627\u0646 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f \u0648 12 \u0633\u06a9\u0647 \u0627\u0632 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u06a9\u0633\u0631 \u062e\u0648\u0627\u0647\u062f \u0634\u062f. ");
                alertDialog.setNegativeButton("\u0628\u06cc\u062e\u06cc\u0627\u0644", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();

                    }
                });
                alertDialog.setPositiveButton("\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request call, and the short toast is
                        // shown right after that call returns.
                        Choose_Crash.sendCoinRequest(adapter.chooseCrash,"FromTweets", Choose_Crash.chatPrefs.getString("chat_user", null));
                        Toast.makeText(adapter.chooseCrash, "\u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...", Toast.LENGTH_SHORT).show();

                    }
                });
                alertDialog.show();
            }

    }
}
