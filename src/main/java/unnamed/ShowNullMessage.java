/*
 * Shows one fixed long toast on the coin callback's activity; no dialog is dismissed and no screen
 * changes.
 */
package unnamed;

import android.widget.Toast;

/** UserCoini answered "null": the user has no chat profile. */
public class ShowNullMessage implements Runnable {
    public final CoinRequestCallback holder;

    public ShowNullMessage(CoinRequestCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activity, "ابتدا در بخش چت ثبت نام کنید", Toast.LENGTH_LONG).show();
    }
}
