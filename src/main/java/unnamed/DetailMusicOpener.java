/*
 * Gates a track row and then launches Detail_Music with its extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;

import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.R;

/**
 * Opens Detail_Music for a track row with its TRACK keys as extras, plus Position and Where (the
 * list Detail_Music writes like/favourite changes back to). A "Best" "1" row needs a logged-in VIP.
 */
public class DetailMusicOpener {
    public static void open(Context context, HashMap map, int position, String where) {
        // Only a row whose Best value is the string 1 is checked. A user with an empty or missing
        // username in UserProfile gets the login_before toast. A logged-in user whose oneTime
        // getVIP is not 1 gets the VipOfferDialog. Either way nothing opens.
        if (map.get("Best").equals("1")) {
            if (context.getSharedPreferences("UserProfile", Context.MODE_PRIVATE).getString("username", "").equals("")) {
                Toast.makeText(context, context.getResources().getString(R.string.login_before), Toast.LENGTH_LONG).show();
                return;
            }
            if (!context.getSharedPreferences("oneTime", Context.MODE_PRIVATE).getString("getVIP", "").equals("1")) {
                new VipOfferDialog(context).show();
                return;
            }
        }
        Intent intent = new Intent(context, Detail_Music.class);
        // Each key in TRACK_KEYS is copied by IntentUtils.putExtraFromMap under the same name.
        for (String key : MusicHomeFragment.TRACK_KEYS) IntentUtils.putExtraFromMap(map, key, intent, key);
        // Sent as a string, so position 4 arrives as "4".
        intent.putExtra("Position", String.valueOf(position));
        intent.putExtra("Where", where);
        context.startActivity(intent);
    }
}
