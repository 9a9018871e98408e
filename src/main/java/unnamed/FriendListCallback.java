package unnamed;

import play.vmusic.app.Chat.Friend_list;

public class FriendListCallback
        extends HttpClient.HttpCallback {
    public final Friend_list friendList;

    public FriendListCallback(Friend_list friend_list) {
        this.friendList = friend_list;
    }

    @Override
    public void onResult(Exception exception, HttpResponse httpResponse, String string) {
        if (exception != null) {
            this.friendList.runOnUiThread(new NoOpRunnable(this));
            exception.printStackTrace();
            return;
        }
        if (string.equals("Access Denied !")) {
            this.friendList.runOnUiThread(new AccessDeniedRunnable(this));
            return;
        }
    }
}
