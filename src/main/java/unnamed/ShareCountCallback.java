/*
 * Fire-and-forget handler for the share counter: it keeps no reference to the activity and posts
 * nothing to the UI thread.
 */
package unnamed;

import play.vmusic.app.Activity.InviteActivity;

/**
 * countShare reply: the count is only recorded by the server, so the reply is ignored and an error
 * printed.
 */
public class ShareCountCallback extends HttpClient.HttpCallback {

    public ShareCountCallback(InviteActivity activity) {
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}
