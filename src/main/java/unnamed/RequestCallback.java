/*
 * Handles an HTTP result for the request-music screen: on an exception it posts an error toast to
 * the UI thread and prints the trace; otherwise it does nothing.
 */
package unnamed;

import play.vmusic.app.Activity.ReguestMusic;

public class RequestCallback extends HttpClient.HttpCallback{
    public final ReguestMusic activity;

    public RequestCallback(ReguestMusic activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if(e != null) {
            activity.runOnUiThread(new RequestErrorToast(this));
            e.printStackTrace();
        }
    }
}
