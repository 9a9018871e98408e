/*
 * Handles the chat request's HTTP result by posting one of three tasks to the chat section's UI
 * thread: failure, null response, or saving the profile from the body.
 */
package unnamed;

import android.app.ProgressDialog;

import play.vmusic.app.Chat.AccessToChatSection;

public class ChatCallback extends HttpClient.HttpCallback {
    public final AccessToChatSection chatSection;
    public final ProgressDialog progressDialog;

    public ChatCallback(AccessToChatSection chatSection, ProgressDialog progressDialog) {
        this.chatSection = chatSection;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(final Exception ex, final HttpResponse response, final String result) {
        if (ex != null) {
            chatSection.runOnUiThread(new ChatRequestFailedTask(this));
            ex.printStackTrace();
        } else if (result.equals("") || result.equals("null") || result.equals("\ufeffnull")) {
            if (!result.equals("null") && !result.equals("\ufeffnull")) {
                chatSection.runOnUiThread(new ChatRequestFailedTask(this));
                return;
            }
            chatSection.runOnUiThread(new ChatNullResponseTask(this));
        } else {
            chatSection.runOnUiThread(new SaveProfileTask(this, result));
        }
    }
}
