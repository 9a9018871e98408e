package unnamed;

public final class ReleaseRunnable
    implements Runnable {

    public final ms0 owner;

    public ReleaseRunnable(ms0 owner) {
        this.owner = owner;
    }

	@Override
	public final void run() {
        owner.c();
	}
}
