/*
 * Shares one list item's text: a click builds a plain-text send intent and starts a chooser from
 * the adapter's chooseCrash activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Chat.Choose_Crash;

public class ShareClickListener implements View.OnClickListener {
    public final Choose_Crash.CrashAdapter host;
    public final HashMap shareData;

    public ShareClickListener(Choose_Crash.CrashAdapter crashAdapter, HashMap hashMap) {
        this.host = crashAdapter;
        this.shareData = hashMap;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The map must hold a non-null Content entry; its toString value becomes the shared text.
        String content = this.shareData.get("Content").toString();
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        this.host.chooseCrash.startActivity(Intent.createChooser(shareIntent, "Share Via :"));
    }
}
