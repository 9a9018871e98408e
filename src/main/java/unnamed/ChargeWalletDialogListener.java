/*
 * Dismisses the dialog when one of its buttons is clicked, then has the bound Choose_Crash
 * activity send a coin request tagged "ChargeWallet" for the stored chat user.
 */
package unnamed;

import android.content.DialogInterface;

import play.vmusic.app.Chat.Choose_Crash;

/**
 * Listener for the "Charge Wallet" dialog button
 */
public class ChargeWalletDialogListener implements DialogInterface.OnClickListener {

    public final Choose_Crash activity;   // the bound activity instance

    public ChargeWalletDialogListener(Choose_Crash crash) {
        activity = crash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The user name is read from the shared chat preferences, and null is passed on if
            // "chat_user" is unset.
            Choose_Crash.sendCoinRequest(activity, "ChargeWallet", Choose_Crash.chatPrefs.getString("chat_user", null));
        }
}
