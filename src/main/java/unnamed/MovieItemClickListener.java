/*
 * Builds an intent for the tapped grid item from its map and starts it from the tapped view's
 * context. The Model value picks the target screen and which media URL key is copied; Title,
 * Caption, View, Model and one further id key are copied in both cases.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.TvActivity;
import play.vmusic.app.Players.TvImageView;
import play.vmusic.app.Players.TvVideoPlayer;

/** Opens a TV grid item: Model "0" is a video (TvVideoPlayer), any other an image (TvImageView). */
public class MovieItemClickListener implements View.OnClickListener {
    public final TvActivity.MovieCardAdapter adapter;
    public final HashMap<String, Object> map;

    public MovieItemClickListener(TvActivity.MovieCardAdapter adapter, HashMap<String, Object> map) {
        this.adapter = adapter;
        this.map = map;
    }

    @Override
    public void onClick(View view) {
        // The view's own context is used rather than the adapter's, so the screen starts from
        // whatever context inflated the card.
        Context context = view.getContext();
        // Compared with equals on the stored object, so only the String "0" picks video; an
        // Integer 0 or any other value opens the image screen.
        boolean video = map.get("Model").equals("0");
        Intent intent = new Intent(context, video ? TvVideoPlayer.class : TvImageView.class);
        if (video) {
            // Only the URL key for the chosen kind is copied; a video gets VideoURL and no ImgURL.
            IntentUtils.putExtraFromMap(map, "VideoURL", intent, "VideoURL");
        } else {
            IntentUtils.putExtraFromMap(map, "ImgURL", intent, "ImgURL");
        }
        IntentUtils.putExtraFromMap(map, "Title", intent, "Title");
        IntentUtils.putExtraFromMap(map, "Caption", intent, "Caption");
        IntentUtils.putExtraFromMap(map, "View", intent, "View");
        IntentUtils.putExtraFromMap(map, "InstagramID", intent, "InstagramID");
        IntentUtils.putExtraFromMap(map, "Model", intent, "Model");
        context.startActivity(intent);
    }
}
