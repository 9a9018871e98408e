/*
 * Filters the trend request's reply and hands a usable body to ParseTrendTracksRunnable on the UI
 * thread. Nothing happens once the fragment is no longer attached to an activity.
 */
package unnamed;

/**
 * Reply of the trend request of the search screen (get.php, Cate trend_select2): the tracks are
 * parsed into the tag row by ParseTrendTracksRunnable.
 */
public class MusicSearchCallback extends HttpClient.HttpCallback {
    public final MusicSearchFragment fragment;

    public MusicSearchCallback(MusicSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Exception ex, HttpResponse resp, String body) {
        // A detached fragment has no activity to post to, so the reply is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (ex != null) {
            ex.printStackTrace();
            return;
        }
        // "off", an empty body and an empty array all mean there are no tracks, so the tag row is
        // left as it was.
        if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
            fragment.getActivity().runOnUiThread(new ParseTrendTracksRunnable(this, body));
        }
    }
}
