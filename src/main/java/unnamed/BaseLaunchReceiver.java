package unnamed;

import android.content.Context;

public abstract class BaseLaunchReceiver extends qp implements op {
	/**
	 * Enabled by default; the b hook does nothing unless a subclass overrides it.
	 */
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void b(Context context, xh engineConfig) {
	}
}
