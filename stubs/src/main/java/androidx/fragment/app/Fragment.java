// Stand-in for androidx.fragment.app.Fragment: a screen part whose view a FragmentManager creates and puts into a container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only onCreate and onCreateView are called, unlike the library, which also runs onAttach,
 * onViewCreated, onStart and onResume.
 */
public class Fragment {
    FragmentActivity host;
    View view;
    int containerId;
    boolean hidden;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
