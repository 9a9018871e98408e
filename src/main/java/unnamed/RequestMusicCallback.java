/*
 * Turns the music-request reply into UI-thread work: success updates the request count, and every
 * other outcome shows a toast.
 */
package unnamed;

import play.vmusic.app.Activity.ReguestMusic;

/** request_music2.php reply: "ok" stored, "no" no requests left, "null" no such user. */
public class RequestMusicCallback extends HttpClient.HttpCallback {
    public final ReguestMusic activity;

    public RequestMusicCallback(ReguestMusic activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        if (e != null) {
            activity.runOnUiThread(new ShowToastRunnable(this));
            e.printStackTrace();
        } else if (result.equals("ok")) {
            activity.runOnUiThread(new RequestCountTask(this));
        } else {
            // Both "no" and "null" arrive here and get the same ShowToastRunnable as a network
            // failure.
            activity.runOnUiThread(new ShowToastRunnable(this));
        }
    }
}
