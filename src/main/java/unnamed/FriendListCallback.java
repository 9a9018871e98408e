/*
 * Handles the friend-list HTTP reply. A failed request posts a no-op runnable to the UI thread and
 * prints the stack trace. The exact reply "Access Denied !" posts the access-denied runnable, and
 * any other reply does nothing here.
 */
package unnamed;

import play.vmusic.app.Chat.Friend_list;

public class FriendListCallback
        extends HttpClient.HttpCallback {
    public final Friend_list friendList;

    public FriendListCallback(Friend_list friendList) {
        this.friendList = friendList;
    }

    @Override
    public void onResult(Exception exception, HttpResponse response, String result) {
        if (exception != null) {
            this.friendList.runOnUiThread(new NoOpRunnable(this));
            exception.printStackTrace();
            return;
        }
        if (result.equals("Access Denied !")) {
            this.friendList.runOnUiThread(new AccessDeniedRunnable(this));
            return;
        }
    }
}
