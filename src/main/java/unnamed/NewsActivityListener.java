package unnamed;

import play.vmusic.app.Dialogs.NewsActivity;

/**
 * Ignores its constructor argument and every response.
 */
public class NewsActivityListener
implements Engine.EngineListener {

    public NewsActivityListener(NewsActivity newsActivity) {
    }

    @Override
    public void onResponse(ApiException apiException) {
    }
}
