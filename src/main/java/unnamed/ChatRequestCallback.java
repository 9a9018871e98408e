/*
 * Turns the outcome of an HTTP request made from the Chat screen into UI work, posting each case's
 * runnable through chat.runOnUiThread; a request exception is also printed.
 */
package unnamed;

import android.app.ProgressDialog;

import play.vmusic.app.Chat.Chat;

public class ChatRequestCallback extends HttpClient.HttpCallback {
    public final ProgressDialog dialog;
    public final Chat chat;

    public ChatRequestCallback(Chat chat, ProgressDialog dialog){
        this.chat = chat;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if(e !=null){
            chat.runOnUiThread(new ChatRequestErrorRunnable(this));
            e.printStackTrace();
        }
        else {
            // Only the exact bodies "ok", "no" and "fail" are matched; any other body, even one
            // with trailing whitespace, does nothing.
            if(result.equals("ok")){
                chat.runOnUiThread(new BlockedUserRunnable(this));
            } else if(result.equals("no")) {
                chat.runOnUiThread(new BlockFailedToast(this));
            } else if(result.equals("fail")){
                chat.runOnUiThread(new ChatRequestFailedRunnable(this));
            }
        }
    }
}
