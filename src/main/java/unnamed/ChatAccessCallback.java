/*
 * Turns the text reply of an HTTP request into one of four UI tasks, each posted to the chat
 * section's UI thread with this callback, which also carries the progress dialog those tasks use.
 */
package unnamed;

import android.app.ProgressDialog;

import play.vmusic.app.Chat.AccessToChatSection;

public class ChatAccessCallback extends HttpClient.HttpCallback {
    public final AccessToChatSection chatSection;
    public final ProgressDialog dialog;

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        // A failure is posted to the UI thread before its stack trace is printed; a reply other
        // than the four known words posts nothing.
        if (e != null) {
            this.chatSection.runOnUiThread(new AccessErrorTask(this));
            e.printStackTrace();
        } else if (result.equals("old")) {
            this.chatSection.runOnUiThread(new OldAccessTask(this));
        } else if (result.equals("null") || result.equals("\ufeffnull")) {
            // The reply may start with a byte order mark.
            this.chatSection.runOnUiThread(new MissingAccessTask(this));
        } else if (result.equals("new")) {
            this.chatSection.runOnUiThread(new NewAccessTask(this));
        }
    }

    public ChatAccessCallback(AccessToChatSection chatSection, ProgressDialog dialog) {
        this.chatSection = chatSection;
        this.dialog = dialog;
    }
}
