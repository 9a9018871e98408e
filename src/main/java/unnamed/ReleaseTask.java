/*
 * Hands the stored time to the store's delegate, then clears the store's pending field, in that
 * order.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
	public final PreferenceStore store;

	public final long time;

	public ReleaseTask(PreferenceStore store, long time) {
		this.store = store;
		this.time = time;
	}

	@Override
	public final void run() {
		this.store.getDelegate().update(this.time);
		this.store.pending = null;
	}
}
