// Stand-in for androidx.fragment.app.FragmentActivity: an Activity that hosts support fragments through its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Saves and restores no fragments across recreation, unlike the library.
 */
public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Transactions committed in onCreate are run by the time the activity starts.
        getSupportFragmentManager().executePendingTransactions();
    }
}
