/*
 * Sends the same BlockUser.php request as the chat screen, for the user this profile shows. There
 * is no progress dialog, and the reply is handled inline on the profile's UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Chat.Crash_profile;
import play.vmusic.app.R;

/** "Yes" in the profile's options dialog (the same dialog as Chat's): blocks the shown user. */
public class CrashProfilePositiveListener implements View.OnClickListener {
    public final Crash_profile profile;

    public CrashProfilePositiveListener(Crash_profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.dialog.dismiss();
        String url = IntentUtils.appendPreference(Crash_profile.prefs, "chat_more", null, new StringBuilder(), "/Chat/include/BlockUser.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5000;
        // BlockedUser is profile.username, while User comes from the stored chat_user preference.
        request.params = IntentUtils.requestParams("User", Crash_profile.prefs.getString("chat_user", null), "BlockedUser", profile.username);
        request.params.put("Token", "YOUR_API_TOKEN");
        HttpClient.getInstance().execute(request, new HttpClient.HttpCallback() {
            @Override
            public void onResult(final Exception e, HttpResponse response, final String result) {
                profile.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // e is tested first, so result is never read after a transport failure;
                        // only an exact ok counts as success.
                        if (e == null && result.equals("ok")) {
                            Toast.makeText(profile, "کاربر مسدود شد", Toast.LENGTH_LONG).show();
                            // On success the fixed confirmation toast is shown, then the profile
                            // screen is finished.
                            profile.finish();
                        } else {
                            // connection_error for a failed request, error for any reply other
                            // than ok; the screen stays open in both cases.
                            Toast.makeText(profile, profile.getResources().getString(e != null ? R.string.connection_error : R.string.error), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }
}
