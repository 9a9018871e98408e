/*
 * Shows a long toast with a fixed message only when the coin request callback's message is
 * ChargeWallet; getCoin, getAllFriends and any other value show nothing.
 */
package unnamed;

import android.widget.Toast;

public class ShowErrorRunnable implements Runnable {
    public final CoinRequestCallback holder;

    public ShowErrorRunnable(CoinRequestCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        if (this.holder.message.equals("getCoin")) {
        } else if (this.holder.message.equals("ChargeWallet")) {
            Toast.makeText(this.holder.activity, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_LONG).show();
        } else if (this.holder.message.equals("getAllFriends")) {
        }
    }
}
