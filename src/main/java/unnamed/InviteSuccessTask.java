/*
 * Credits an accepted invite to the balance, which is kept as a string under "MyMoney" in the
 * activity's myMoneyPrefs, then shows the new balance and closes the dialog. Because it touches
 * views, it has to run on the UI thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The invite code was accepted: the wallet (MyMoney) gets the 4500 Toman gift the share text
 * promises, the balance is shown again and the dialog closes.
 */
public class InviteSuccessTask implements Runnable {
    public final InviteCallback callback;

    public InviteSuccessTask(InviteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        int money;
        try {
            // A missing or non-numeric value, the default included, counts as 0, so a first gift
            // stores 4500; a stored "1200" becomes 5700.
            money = Integer.parseInt(callback.activity.myMoneyPrefs.getString("MyMoney", ""));
        } catch (NumberFormatException e) {
            money = 0;
        }
        money += 4500;
        SharedPreferences.Editor editor = callback.activity.myMoneyPrefs.edit();
        editor.putString("MyMoney", String.valueOf(money));
        // apply() writes to disk in the background, but the next read of myMoneyPrefs already sees
        // the new value.
        editor.apply();
        callback.activity.moneyView.setText(money + " تومان ");
        Toast.makeText(callback.activity, "کد دعوت ثبت شد، 4500 تومان به اعتبار شما اضافه شد", Toast.LENGTH_LONG).show();
        callback.activity.dialog.dismiss();
    }
}
