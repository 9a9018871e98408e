/*
 * Runnable that does nothing; its constructor ignores the given callback.
 */
package unnamed;

public class EmptyRunnable implements Runnable {
    public EmptyRunnable(UpgradeVipCallback upgradeVipCallback) {
    }

    public void run() {
    }
}
