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
    public void onResult(final Exception ex, final HttpResponse result, final String o) {
        // The response body arrives as the third argument.
        final String result2 = (String) o;
        // On failure the error task runs on the UI thread before the trace is printed.
        if (ex != null) {
            chatSection.runOnUiThread(new ChatRequestFailedTask(this));
            ex.printStackTrace();
        } else if (result2.equals("") || result2.equals("null") || result2.equals("\ufeffnull")) {
            if (!result2.equals("null") && !result2.equals("\ufeffnull")) {
                chatSection.runOnUiThread(new ChatRequestFailedTask(this));
                return;
            }
            chatSection.runOnUiThread(new ChatNullResponseTask(this));
        } else {
            chatSection.runOnUiThread(new SaveProfileTask(this, result2));
        }
    }
}
