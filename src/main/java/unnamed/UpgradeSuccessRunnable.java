/*
 * Writes getVIP as "1" into the VIP activity's oneTimePrefs with a synchronous commit; nothing
 * else is changed or shown.
 */
package unnamed;

/** MakeUserVIP.php answered "up": the server made the user VIP; keep it for this run. */
public class UpgradeSuccessRunnable implements Runnable {
    public final UpgradeVipCallback callback;

    public UpgradeSuccessRunnable(UpgradeVipCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.vipActivity.oneTimePrefs.edit().putString("getVIP", "1").commit();
    }
}
