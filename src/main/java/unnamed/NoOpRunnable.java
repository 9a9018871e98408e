/*
 * Runnable with an empty run method; its constructor stores nothing.
 */
package unnamed;

public class NoOpRunnable implements Runnable {

    @Override
    public void run() {}

    public NoOpRunnable(FriendListCallback notifyResult) {

    }
}
