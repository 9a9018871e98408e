package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Passes the result to the owner's listener, if one is set, while holding the owner's lock.
 */
public final class ResultDispatcher implements Runnable {
    public ResultDispatcher(ResultOwner owner, Task result) {
        this.owner = owner;
        this.result = result;
    }

    public final ResultOwner owner;
    public final Task result;

    @Override
    public final void run() {
        // The listener is read and called under owner.lock. onResult runs while the lock is held,
        // and with no listener the result is dropped.
        synchronized (owner.lock) {
            OnCompleteListener listener = owner.listener;
            if (listener != null) {
                listener.onComplete(result);
            }
        }
    }

}
