/*
 * Runnable that reacts to a coin request result according to its message. Only "ChargeWallet"
 * produces output, a long toast on the callback's activity; "getCoin", "getAllFriends" and any
 * other message do nothing.
 */
package unnamed;

import android.widget.Toast;

public class WalletActionTask implements Runnable {

    public final CoinRequestCallback callback;

    public WalletActionTask(CoinRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // callback.message must be non-null, because equals is called on it.
        if (callback.message.equals("getCoin")) {
            // Nothing to do.
        } else if (callback.message.equals("ChargeWallet")) {
            Toast.makeText(
                callback.activity,
                "کیف پول شارژ نشد با پشتیبانی در ارتباط باشید",
                Toast.LENGTH_LONG
            ).show();
        } else if (callback.message.equals("getAllFriends")) {
            // Nothing to do.
        }
    }
}
