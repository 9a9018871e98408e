/*
 * Runnable that shows one fixed long toast, using the friend list activity held by
 * FriendListCallback as the toast's context.
 */
package unnamed;

import android.widget.Toast;

/** remove_notify answered "Access Denied !": one of the two users has blocked the other. */
public class AccessDeniedRunnable implements Runnable {
    public final FriendListCallback callback;

    public AccessDeniedRunnable(FriendListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.friendList, "امکان گفتگو با این کاربر وجود ندارد", Toast.LENGTH_LONG).show();
    }
}
