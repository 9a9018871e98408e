package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * Opens Detail_Music for the clicked item; when "Best" is "1", a non-empty username and "getVIP"
 * equal to "1" are required first.
 */
public class DetailClickListener implements View.OnClickListener {
    public final HashMap extras;
    public final int i;
    public final MusicHomeFragment.VideoAdapter holder;

    public DetailClickListener(MusicHomeFragment.VideoAdapter holder, HashMap extras, int i) {
        this.holder = holder;
        this.extras = extras;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // "Best" must be present in extras, since equals is called on its value.
        if (extras.get("Best").equals("1")) {
            String username = holder.outer.userPrefs.getString("username", null);
            // An empty username shows the not-VIP toast and opens nothing.
            if (username.equals("")) {
                Toast.makeText(holder.outer.j(), holder.outer.t().getString(R.string.text_not_vip_song),Toast.LENGTH_LONG).show();
                return;
            } else {
                String vip = holder.outer.oneTimePrefs.getString("getVIP",null);
                // Any "getVIP" value other than "1" shows the login dialog instead of the detail
                // screen.
                if (vip.equals("1")) {
                    intent = new Intent(holder.outer.j(), Detail_Music.class);
                    // Copy extras to intent
                    IntentUtils.copyExtra(extras, "ID", intent, "ID");
                    // The same fourteen keys are copied in both branches, so a key added to one
                    // list must be added to the other.
                    IntentUtils.copyExtra(extras, "Name", intent, "Name");
                    IntentUtils.copyExtra(extras, "Artist", intent, "Artist");
                    IntentUtils.copyExtra(extras, "Model", intent, "Model");
                    IntentUtils.copyExtra(extras, "Link", intent, "Link");
                    IntentUtils.copyExtra(extras, "Img", intent, "Img");
                    IntentUtils.copyExtra(extras, "NamesAlbum", intent, "NamesAlbum");
                    IntentUtils.copyExtra(extras, "Date", intent, "Date");
                    IntentUtils.copyExtra(extras, "View", intent, "View");
                    IntentUtils.copyExtra(extras, "Likes", intent, "Likes");
                    IntentUtils.copyExtra(extras, "Liked", intent, "Liked");
                    IntentUtils.copyExtra(extras, "Faves", intent, "Faves");
                    IntentUtils.copyExtra(extras, "Faved", intent, "Faved");
                    IntentUtils.copyExtra(extras, "Category", intent, "Category");
                } else {
                    LoginDialog loginDialog = new LoginDialog(holder.outer.j());
                    loginDialog.show();
                    return;
                }
            }
        } else {
            intent = new Intent(holder.outer.j(), Detail_Music.class);
            // Copy extras to intent
            IntentUtils.copyExtra(extras, "ID", intent, "ID");
            IntentUtils.copyExtra(extras, "Name", intent, "Name");
            IntentUtils.copyExtra(extras, "Artist", intent, "Artist");
            IntentUtils.copyExtra(extras, "Model", intent, "Model");
            IntentUtils.copyExtra(extras, "Link", intent, "Link");
            IntentUtils.copyExtra(extras, "Img", intent, "Img");
            IntentUtils.copyExtra(extras, "NamesAlbum", intent, "NamesAlbum");
            IntentUtils.copyExtra(extras, "Date", intent, "Date");
            IntentUtils.copyExtra(extras, "View", intent, "View");
            IntentUtils.copyExtra(extras, "Likes", intent, "Likes");
            IntentUtils.copyExtra(extras, "Liked", intent, "Liked");
            IntentUtils.copyExtra(extras, "Faves", intent, "Faves");
            IntentUtils.copyExtra(extras, "Faved", intent, "Faved");
            IntentUtils.copyExtra(extras, "Category", intent, "Category");
        }
        // Copy extras to intent
        IntentUtils.copyExtra(extras, "MusicType", intent, "MusicType");
        IntentUtils.copyExtra(extras, "MusicText", intent, "MusicText");
        IntentUtils.copyExtra(extras, "Best", intent, "Best");
        // Position travels as a string; index 3 becomes "3".
        intent.putExtra("Position", String.valueOf(i));
        intent.putExtra("Where", "Co");
        // intent is always assigned here, because every path that leaves it unassigned has already
        // returned.
        holder.outer.a0(intent);
    }
}
