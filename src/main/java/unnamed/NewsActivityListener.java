package unnamed;

import play.vmusic.app.Dialogs.NewsActivity;

/**
 * Ignores its constructor argument and every response.
 */
public class NewsActivityListener
implements ApiResponse.ErrorListener {

    public NewsActivityListener(NewsActivity newsActivity) {
    }

    @Override
    public void onError(ApiException apiException) {
    }
}
