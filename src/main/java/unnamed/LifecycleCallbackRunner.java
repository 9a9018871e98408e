package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackRunner implements Runnable {
    public final LifecycleFragment fragment;

    public LifecycleCallbackRunner(final LifecycleFragment fragment, final LifecycleCallback callback, final String key) {
        this.fragment = fragment;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        LifecycleFragment fragment = this.fragment;
        // Any positive state runs onCreate(). A state of 4 or more also runs onStop(), after onCreate().
        if (fragment.state > 0) {
            LifecycleCallback callback = this.callback;
            Bundle bundle = fragment.savedBundle;
            if (bundle != null) {
                bundle.getBundle(key);
            }
            callback.onCreate();
        }

        // The state is read again here, so a change made by onCreate() is seen.
        if (fragment.state >= 4) {
            callback.onStop();
        }
    }

    public final LifecycleCallback callback;
    public final String key;
}
