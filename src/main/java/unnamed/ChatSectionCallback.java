/*
 * Receives the result of an HTTP request made from the chat access screen and picks a UI-thread
 * action from the reply text. A transport error runs an error runnable, and the exact replies
 * "old", "null" and "new" each run their own runnable. The progress dialog is kept here so those
 * runnables can reach it through this callback.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import play.vmusic.app.Chat.AccessToChatSection;

public class ChatSectionCallback extends HttpClient.HttpCallback {
    public final AccessToChatSection accessToChatSection;
    public final ProgressDialog progressDialog;

    public ChatSectionCallback(AccessToChatSection accessToChatSection , ProgressDialog progressDialog) {
        this.accessToChatSection = accessToChatSection;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Exception err, HttpResponse response, String result) {
        // A transport error returns before result is read, so result is never dereferenced on that
        // path.
        if (err != null) {
            this.accessToChatSection.runOnUiThread(new ChatErrorRunnable(this));
            err.printStackTrace();
            return;
        }
        Activity activity;
        Runnable runnable;
        // Replies are compared exactly, so any other text, including one with surrounding
        // whitespace, reaches the final else and nothing is shown.
        if (result.equals("old")) {
            activity=this.accessToChatSection;
            runnable=new OldChatRunnable(this);
        }else if(result.equals("null") || result.equals("\uFEFFnull")) {
            activity=this.accessToChatSection;
            runnable=new SubmitFailedToast(this);
        }else if(result.equals("new")) {
            activity=this.accessToChatSection;
            runnable=new NewChatRunnable(this);
        }else
            return;
        // runOnUiThread lets the chosen runnable touch views even when this callback runs off the
        // main thread.
        activity.runOnUiThread(runnable);
    }
}
