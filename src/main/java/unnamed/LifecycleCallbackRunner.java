package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackRunner implements Runnable {
    public final rx fragment;

    public LifecycleCallbackRunner(final rx fragment, final LifecycleCallback callback, final String key) {
        this.fragment = fragment;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        rx fragment = this.fragment;
        // Any positive state runs c(). A state of 4 or more also runs e(), after c().
        if (fragment.state > 0) {
            LifecycleCallback callback = this.callback;
            Bundle bundle = fragment.savedBundle;
            if (bundle != null) {
                bundle.getBundle(key);
            }
            callback.c();
        }

        // The state is read again here, so a change made by c() is seen.
        if (fragment.state >= 4) {
            (callback).e();
        }
    }

    public final LifecycleCallback callback;
    public final String key;
}
