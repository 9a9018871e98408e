/*
 * Runs an action once, on the first global layout pass after registration. It unregisters itself
 * before running the action, so layouts triggered later do not run it again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRemover
    implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewTreeObserver observer;
    public final View view;

    public final Runnable action;

	public GlobalLayoutRemover(ViewTreeObserver observer, View view,
                        Runnable action) {
        this.observer = observer;
        this.view = view;
        this.action = action;
	}

	@Override
	public void onGlobalLayout() {
		ViewTreeObserver vto = this.observer;

		// A ViewTreeObserver that is no longer alive throws when used, so removal goes through the
		// view's current observer instead.
		if (!vto.isAlive()) {
			vto = this.view.getViewTreeObserver();
		}

		vto.removeOnGlobalLayoutListener(this);
		this.action.run();
	}
}
