/*
 * Runs after a music request is accepted. It shows a toast, decrements the remaining request count
 * kept in the one-time preferences, updates the count label, dismisses the loading dialog and asks
 * the server to delete the request. When no requests remain, the submit button is disabled and
 * greyed out, and the new count is then written back.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import play.vmusic.app.Activity.ReguestMusic;
import play.vmusic.app.R;

public class RequestCountTask implements Runnable {
    public final RequestMusicCallback host;

    public RequestCountTask(RequestMusicCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        Toast.makeText(host.activity, host.activity.getResources().getString(R.string.RegRequestPermission) , Toast.LENGTH_LONG).show();

        // The count is stored as a string: with "getRequest" at "3" this yields 2, which is both
        // shown and saved.
        int request_count = Integer.valueOf(host.activity.oneTimePrefs.getString("getRequest", null)) - 1;
        host.activity.requestCountView.setText("شما اکنون " + request_count + " درخواست دارید. ");
        host.activity.loadingDialog.dismiss();

        delete_request(host.activity.userPrefs.getString("username",null));

        if (request_count > 0) {
        } else {
            host.activity.submitButton.setClickable(false);
            host.activity.submitButton.setBackground(host.activity.getResources().getDrawable(R.drawable.btn_grey));
            host.activity.submitButton.setTextColor(host.activity.getResources().getColor(R.color.greyFont));
        }

        SharedPreferences.Editor editor = host.activity.oneTimePrefs.edit();
        editor.putString("getRequest", String.valueOf(request_count));
        // commit writes synchronously, so the new count is persisted before run returns.
        editor.commit();
    }

    private void delete_request(String username) {
        ReguestMusic activity = host.activity;
        StringBuilder builder = new StringBuilder();
        String url = IntentUtils.appendPreference(activity.chatPrefs, "chat_more", null, builder, "/music/Change_request.php");

        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 3000;
        httpRequest.params = IntentUtils.requestParams("Username", username);

        HttpClient.getInstance().execute(httpRequest, new RequestCallback(activity));
    }
}
