package unnamed;

/**
 * Runs nothing; the owner argument is not kept.
 */
public class NoOpRunnable3 implements Runnable {
    public NoOpRunnable3(ShareCountCallback owner) {
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
