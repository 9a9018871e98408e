/*
 * Captures two SessionParams, a delay and a force flag, so that owner.F can run later with them
 * and with null as its fifth argument on whatever thread runs this Runnable.
 */
package unnamed;

public final class ProcessRunnable
    implements Runnable {
    public final SessionParams first;
    public final SessionParams second;
    public final long delay;
    public final boolean force;

    public final PreferenceStore owner;
	public ProcessRunnable(PreferenceStore owner, SessionParams first, SessionParams second,
                    long delay, boolean force) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.delay = delay;
        this.force = force;
	}

	@Override
	public final void run() {
        this.owner.F(first, second, delay, force, null);
	}
}
