/*
 * Turns the getCrashInfo reply into either a Crash_profile screen or a not-found message, doing
 * all UI work through runOnUiThread on the Chat activity. A transport error closes the progress
 * dialog and shows connection_error. A null reply, with or without a leading byte-order mark, goes
 * to NotFoundRunnable. Any other non-empty reply is read as a JSON array whose first object
 * supplies the eight profile extras.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;
import org.json.JSONArray;

import play.vmusic.app.Chat.Chat;
import play.vmusic.app.Chat.Crash_profile;
import play.vmusic.app.R;

/** getCrashInfo reply for the chat partner: opens Crash_profile with the profile, or says nobody was found. */
public class CrashInfoCallback extends HttpClient.HttpCallback {
    public final Chat activity;
    public final ProgressDialog dialog;

    public CrashInfoCallback(Chat activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Exception e, HttpResponse response, final String result) {
        if (e != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
                }
            });
            // The stack trace prints on the calling thread, apart from the posted UI work.
            e.printStackTrace();
        } else if (result.equals("null") || result.equals("\ufeffnull")) {
            activity.runOnUiThread(new NotFoundRunnable(this));
        } else if (!result.equals("")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    try {
                        // Only element 0 is used; any further rows are ignored.
                        JSONObject data = new JSONArray(result).getJSONObject(0);
                        Intent intent = new Intent(activity, Crash_profile.class);
                        // Each extra is named get_profile_ plus the lower-cased JSON key, for
                        // example Rel becomes get_profile_rel and VIP becomes get_profile_vip.
                        intent.putExtra("get_profile_username", data.getString("Username"));
                        intent.putExtra("get_profile_image", data.getString("Image"));
                        intent.putExtra("get_profile_city", data.getString("City"));
                        intent.putExtra("get_profile_bio", data.getString("Bio"));
                        intent.putExtra("get_profile_gender", data.getString("Gender"));
                        intent.putExtra("get_profile_age", data.getString("Age"));
                        intent.putExtra("get_profile_rel", data.getString("Rel"));
                        intent.putExtra("get_profile_vip", data.getString("VIP"));
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }
}
