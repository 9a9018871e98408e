/*
 * Handles the related-tracks reply on the request's background thread and moves all view work onto
 * the UI thread.
 */
package unnamed;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Reply of Related_music.php: a track array goes to ParseMusicListTask; an empty list or a
 * failure only hides the loading indicator.
 */
public class RelatedMusicCallback extends HttpClient.HttpCallback {
    public final Detail_Music activity;

    public RelatedMusicCallback(Detail_Music activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, String result) {
        // The exception is tested first, so the result is compared only when the request
        // succeeded; an empty body and "[]" both count as having no tracks.
        if (e != null || result.equals("") || result.equals("[]")) {
            activity.runOnUiThread(() -> activity.loadingIndicator.hide());
            if (e != null) {
                e.printStackTrace();
            }
        } else {
            activity.runOnUiThread(new ParseMusicListTask(this, result));
        }
    }
}
