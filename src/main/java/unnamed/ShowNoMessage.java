/*
 * Handles the not-enough-coins reply by purpose: a wallet charge is passed on to WalletActionTask,
 * and any other purpose gets a toast and the buy-coin dialog.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

/** UserCoini answered "no": too few coins, so the coin shop opens. */
public class ShowNoMessage implements Runnable {
    public final CoinRequestCallback holder;

    public ShowNoMessage(CoinRequestCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.message.equals("ChargeWallet")) {
            // run is called directly on this same thread rather than posted again.
            new WalletActionTask(holder).run();
            return;
        }
        Toast.makeText(holder.activity, holder.activity.getResources().getString(R.string.youDontHave), Toast.LENGTH_LONG).show();
        holder.activity.showBuyCoinDialog();
    }
}
