// Stand-in for com.google.firebase.messaging.RemoteMessage: one received message, holding the extras it arrived with.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    /**
     * Nothing reads this bundle in this stub, while the real message exposes its contents through
     * getData and other getters.
     */
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }
}
