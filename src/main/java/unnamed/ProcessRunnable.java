package unnamed;

public final class ProcessRunnable
    implements Runnable {
    public final jp0 first;
    public final jp0 second;
    public final long delay;
    public final boolean flag;

    public final lp0 owner;
	public ProcessRunnable(lp0 owner, jp0 first, jp0 second,
                    long delay, boolean c) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.delay = delay;
        this.flag = c;
	}

	@Override
	public final void run() {
        this.owner.F(first, second, delay, flag, null);
	}
}
