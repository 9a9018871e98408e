package unnamed;

import android.view.View;

import play.vmusic.app.GoToVip;

public class ProgressHideRunnable implements Runnable {
	public final GoToVip.HideProgressListener parent;

	/**
	 * Touches views, so it must run on the UI thread. It hides the loading indicator and then shows
	 * the refresh button.
	 */
	@Override
	public void run() {
		this.parent.owner.loadingIndicator.hide();
		this.parent.owner.refreshButton.setVisibility(View.VISIBLE);
	}

	public ProgressHideRunnable(final GoToVip.HideProgressListener hideProgressListener) {
		this.parent = hideProgressListener;
	}
}
