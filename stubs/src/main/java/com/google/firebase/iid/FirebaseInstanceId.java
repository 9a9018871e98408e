// Stand-in for com.google.firebase.iid.FirebaseInstanceId: hands out this installation's id token, generated locally once and kept in shared preferences.
package com.google.firebase.iid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

import unnamed.SuccessListener;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<InstanceIdResult>() {
            @Override
            public Task<InstanceIdResult> addOnSuccessListener(Activity activity,
                    SuccessListener<? super InstanceIdResult> listener) {
                String token = token(activity.getSharedPreferences("instance_id", Activity.MODE_PRIVATE));
                InstanceIdResult result = () -> token;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Here only a destroyed activity skips the call, while a real Task drops an
                    // activity-scoped listener when that activity stops.
                    if (!activity.isDestroyed()) {
                        listener.onSuccess(result);
                    }
                });
                return this;
            }
        };
    }

    private static synchronized String token(SharedPreferences prefs) {
        String token = prefs.getString("token", null);
        if (token == null) {
            // The token is a random UUID without dashes, made on the device, while the real
            // service gets its token from the Firebase servers.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
