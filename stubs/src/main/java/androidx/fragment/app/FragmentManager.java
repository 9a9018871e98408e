// Stand-in for androidx.fragment.app.FragmentManager: runs transactions, creating each fragment's view and placing, showing or hiding it in its container.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        boolean ran = false;
        while (!pending.isEmpty()) {
            FragmentTransaction transaction = pending.remove(0);
            for (Runnable op : transaction.ops) {
                op.run();
            }
            ran = true;
        }
        return ran;
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        if (pending.size() == 1) {
            handler.post(this::executePendingTransactions);
        }
    }

    void addFragment(int containerId, Fragment fragment, String tag) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        ViewGroup container = null;
        if (containerId != 0) {
            container = host.findViewById(containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                        + " for fragment " + fragment);
            }
        }
        added.add(fragment);
        fragment.host = host;
        fragment.containerId = containerId;
        // Always passes null, so no saved state is restored, unlike the library after recreation.
        fragment.onCreate(null);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            view.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
            if (container != null) {
                container.addView(view);
            }
        }
    }

    /**
     * Detaches views without calling onDestroyView or onDestroy, unlike the library, whose replace
     * tears fragments down through those callbacks.
     */
    void removeFragmentsIn(int containerId) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.containerId == containerId) {
                if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
                }
                fragment.view = null;
                fragment.host = null;
                added.remove(fragment);
            }
        }
    }

    /**
     * Calls no onHiddenChanged, which the library invokes when a fragment is shown or hidden.
     */
    void setHidden(Fragment fragment, boolean hidden) {
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
