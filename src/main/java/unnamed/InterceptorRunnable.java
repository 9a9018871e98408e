/*
 * Runs the target's c, a and x calls in that order, then installs the given EventInterceptor on
 * the target.
 */
package unnamed;

public final class InterceptorRunnable
    implements Runnable {

    public final HostComponent target;
    public final EventInterceptor interceptor;

	public InterceptorRunnable(HostComponent target, EventInterceptor interceptor) {
		this.target = target;
		this.interceptor = interceptor;
	}

	@Override
	public final void run() {
		HostComponent target = this.target;
		EventInterceptor interceptor = this.interceptor;
		target.c();
		target.a();
		target.x();
		// Only one interceptor may be set at a time
		if (interceptor != null) {
			EventInterceptor current = target.eventInterceptor;
			if (interceptor != current) {
				Preconditions.checkState(current == null, "EventInterceptor already set.");
			}
		}
		target.eventInterceptor = interceptor;
	}
}
