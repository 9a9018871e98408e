/*
 * Fits wherever a Runnable tied to the share-count reply is expected; posting it has no visible
 * effect.
 */
package unnamed;

/**
 * Runs nothing; the owner argument is not kept.
 */
public class ShareCountNoOpRunnable implements Runnable {
    public ShareCountNoOpRunnable(ShareCountCallback owner) {
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
