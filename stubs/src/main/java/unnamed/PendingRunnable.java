// Stand-in for the analytics-measurement library's internals: the pending runnable that PendingRunnableCanceller removes from its handler; the files use it as a type only.
package unnamed;

public interface PendingRunnable extends Runnable {
}
