/*
 * HTTP callback that ignores the activity, the response and the body, and only prints the stack
 * trace of any request exception.
 */
package unnamed;

import play.vmusic.app.Activity.TvActivity;

public class ActivityCallback extends HttpClient.HttpCallback {

    public ActivityCallback(final TvActivity activity) {
    }

    @Override
    public void onResult(final Exception e, final HttpResponse response, final String result) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}
