// Stand-in for the Play services common library's internals: a callback run with its fragment's lifecycle; the served play-services-basement has onCreate take the saved Bundle, which the files do not pass.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
    public void onCreate() {
    }

    public void onStop() {
    }
}
