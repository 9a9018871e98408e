/*
 * Handles the OK tap of the invite-code dialog by reading the code straight from the activity's
 * codeInput and sending it, with the stored username, through HttpClient, whose reply goes to
 * InviteCallback. A code that is empty after trimming only shows a prompt toast and sends nothing.
 * The dialog's views must therefore exist when the button is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Activity.InviteActivity;
import play.vmusic.app.R;

/**
 * OK of the invite-code dialog: sends the typed code with the username to InviteCode.php;
 * InviteCallback handles the reply ("ok", "no", "old").
 */
public class InviteCodeSubmitListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteCodeSubmitListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a code made only of spaces counts as empty and is rejected below.
        String code = activity.codeInput.getText().toString().trim();
        if (code.equals("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enterText), Toast.LENGTH_SHORT).show();
            return;
        }
        // The request URL is built by IntentUtils from the "chat_more" entry of the "chat"
        // preferences plus the InviteCode.php path.
        String url = IntentUtils.appendPreference(activity.getSharedPreferences("chat", Context.MODE_PRIVATE), "chat_more", null, new StringBuilder(), "/music/InviteCode.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5000;
        // Parameters go as name/value pairs: Username from the "UserProfile" preferences, and
        // InviteCode exactly as trimmed above.
        request.params = IntentUtils.requestParams("Username", activity.getSharedPreferences("UserProfile", Context.MODE_PRIVATE).getString("username", null), "InviteCode", code);
        HttpClient.getInstance().execute(request, new InviteCallback(activity));
    }
}
