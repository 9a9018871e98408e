package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Opens Detail_Music for one chart entry. Each map value is copied into the intent under the same
 * key name.
 */
public class MusicClickListener
implements View.OnClickListener {
    public final HashMap extras;
    public final int position;
    public final MusicHomeFragment.ChartAdapter owner;

    public MusicClickListener(MusicHomeFragment.ChartAdapter chartAdapter, HashMap hashMap, int n) {
        this.owner = chartAdapter;
        this.extras = hashMap;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(this.owner.fragment.j(), Detail_Music.class);
        IntentUtils.putStringExtra(this.extras, "ID", intent, "ID");
        IntentUtils.putStringExtra(this.extras, "Name", intent, "Name");
        IntentUtils.putStringExtra(this.extras, "Artist", intent, "Artist");
        IntentUtils.putStringExtra(this.extras, "Model", intent, "Model");
        IntentUtils.putStringExtra(this.extras, "Link", intent, "Link");
        IntentUtils.putStringExtra(this.extras, "Img", intent, "Img");
        IntentUtils.putStringExtra(this.extras, "NamesAlbum", intent, "NamesAlbum");
        IntentUtils.putStringExtra(this.extras, "Date", intent, "Date");
        IntentUtils.putStringExtra(this.extras, "View", intent, "View");
        IntentUtils.putStringExtra(this.extras, "Likes", intent, "Likes");
        IntentUtils.putStringExtra(this.extras, "Liked", intent, "Liked");
        IntentUtils.putStringExtra(this.extras, "Faves", intent, "Faves");
        IntentUtils.putStringExtra(this.extras, "Faved", intent, "Faved");
        IntentUtils.putStringExtra(this.extras, "Category", intent, "Category");
        IntentUtils.putStringExtra(this.extras, "MusicType", intent, "MusicType");
        IntentUtils.putStringExtra(this.extras, "MusicText", intent, "MusicText");
        IntentUtils.putStringExtra(this.extras, "Best", intent, "Best");
        // Position is sent as a string, so 3 becomes "3". Where is always "Album".
        intent.putExtra("Position", String.valueOf(this.position));
        intent.putExtra("Where", "Album");
        this.owner.fragment.startActivity(intent);
    }
}
