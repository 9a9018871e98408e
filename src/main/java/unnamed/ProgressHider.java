/*
 * Hides the home fragment's loading indicator and makes trendTitle invisible; INVISIBLE keeps the
 * title's layout space.
 */
package unnamed;

import android.view.View;

public class ProgressHider implements Runnable {
    public final MusicHomeFragment.TrendCallback owner;

    @Override
    public void run() {
        MusicHomeFragment.hideLoading(owner.homeFragment);
        owner.homeFragment.trendTitle.setVisibility(View.INVISIBLE);
    }

    public ProgressHider(MusicHomeFragment.TrendCallback mainActivityCallbacks) {
        owner = mainActivityCallbacks;
    }
}
