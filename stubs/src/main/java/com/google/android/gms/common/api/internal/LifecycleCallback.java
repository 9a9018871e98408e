// Stand-in for the Play services common library's internals: a callback run with its fragment's lifecycle; the served play-services-basement names these methods onCreate and onStop, the files call them c() and e().
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
    public void c() {
    }

    public void e() {
    }
}
