// Stand-in for com.google.android.gms.tasks.Task: an asynchronous result delivered to success listeners on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;

import unnamed.SuccessListener;

public abstract class Task<T> {
    public abstract Task<T> addOnSuccessListener(Activity activity, SuccessListener<? super T> listener);
}
