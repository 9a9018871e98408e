/*
 * Calls owner.release() when run, so the release can be posted to a thread or handler.
 */
package unnamed;

public final class ReleaseRunnable
    implements Runnable {

    public final ReleaseOwner owner;

    public ReleaseRunnable(ReleaseOwner owner) {
        this.owner = owner;
    }

	@Override
	public final void run() {
        owner.release();
	}
}
