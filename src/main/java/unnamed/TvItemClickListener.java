/*
 * Each row gets its own listener carrying that channel's map; on click it copies the map's URL_Tv
 * value into the intent under the same key and starts WebViewForTv from the clicked view's
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.TvActivity;
import play.vmusic.app.Activity.WebViewForTv;

/** Opens a live TV channel in WebViewForTv (extra URL_Tv). */
public class TvItemClickListener implements View.OnClickListener {
    public final TvActivity.LiveTvAdapter adapter;
    public final HashMap<String, Object> map;

    public TvItemClickListener(TvActivity.LiveTvAdapter adapter, HashMap<String, Object> map) {
        this.adapter = adapter;
        this.map = map;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // An explicit intent, so only WebViewForTv receives the channel address.
        Intent intent = new Intent(context, WebViewForTv.class);
        IntentUtils.putExtraFromMap(map, "URL_Tv", intent, "URL_Tv");
        context.startActivity(intent);
    }
}
