package unnamed;

import android.widget.Toast;

/**
 * Only the exact, case-sensitive message "ChargeWallet" shows anything; "getCoin", "getAllFriends"
 * and any other message do nothing.
 */
public class WalletActionTask implements Runnable {

    public final CrashChoiceCallback params;

    public WalletActionTask(CrashChoiceCallback params) {
        this.params = params;
    }

    @Override
    public void run() {
        if (params.message.equals("getCoin")) {
            // Nothing to do.
        } else if (params.message.equals("ChargeWallet")) {
            Toast.makeText(
                params.activity,
                "کیف پول شارژ نشد با پشتیبانی در ارتباط باشید",
                Toast.LENGTH_LONG
            ).show();
        } else if (params.message.equals("getAllFriends")) {
            // Nothing to do.
        }
    }
}
