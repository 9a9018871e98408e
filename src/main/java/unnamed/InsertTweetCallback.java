/*
 * Reports the result of a request from Choose_Crash by posting one of three runnables to its UI
 * thread: one for an exception, one for "ok" and one for "no".
 */
package unnamed;

import play.vmusic.app.Chat.Choose_Crash;

public class InsertTweetCallback extends HttpClient.HttpCallback {
    public final Choose_Crash crash;

    public InsertTweetCallback(Choose_Crash crash){
        this.crash = crash;
    }
    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if(e!=null){
            crash.runOnUiThread(new ToastOnClickRunnable(this));
            e.printStackTrace();
        }
        else {
            // Any body other than "ok" or "no" shows nothing.
            if(result.equals("ok")){
                crash.runOnUiThread(new TweetSavedToast(this));
            } else if(result.equals("no")){
                crash.runOnUiThread(new TweetNotSavedToast(this));
            }
        }
    }
}
