/*
 * Sets the running thread's Android priority and then runs the wrapped task; the priority is never
 * restored afterwards.
 */
package unnamed;

public final class PriorityRunnable implements Runnable
{
	public final Runnable runnable;

	public final int priority;

	public PriorityRunnable(Runnable runnable, int priority)
	{
		this.runnable = runnable;
		this.priority = priority;
	}

	@Override
	public final void run()
	{
		android.os.Process.setThreadPriority(this.priority);
		this.runnable.run();
	}
}
