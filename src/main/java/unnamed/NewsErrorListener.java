/*
 * Error listener for the news request that drops every error, so a failed load leaves the dialog
 * as it was.
 */
package unnamed;

import play.vmusic.app.Dialogs.NewsActivity;

/**
 * Ignores its constructor argument and every error.
 */
public class NewsErrorListener
implements ApiResponse.ErrorListener {

    public NewsErrorListener(NewsActivity newsActivity) {
    }

    @Override
    public void onError(ApiException apiException) {
    }
}
