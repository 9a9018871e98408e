/*
 * Opens an email chooser addressed to a fixed feedback mailbox, with a fixed subject and a body
 * that includes the stored username. It then closes the Support activity's chooser dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import play.vmusic.app.Activity.Support;

public class SendFeedbackListener implements View.OnClickListener {

    public final Support activity;

    public SendFeedbackListener(Support activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        //Get User Username//
        String userName = Support.userProfilePrefs.getString("username", null);

        // A missing or empty username is replaced by a fixed fallback text, so the message body
        // always has a name.
        if (userName == null || userName.equals("")) {
            userName = "\u06a9\u0627\u0631\u0628\u0631 \u0645\u0647\u0645\u0627\u0646";
        }

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "\u0627\u0646\u062a\u0634\u0627\u0631 \u0622\u062b\u0627\u0631 \u0647\u0646\u0631\u0645\u0646\u062f\u0627\u0646");
        // The username sits between the two fixed parts of the body text.
        intent.putExtra(Intent.EXTRA_TEXT, "\u0628\u0627 \u0633\u0644\u0627\u0645 \u0628\u0646\u062f\u0647  " + userName + "\u0647\u0633\u062a\u0645");
        intent.putExtra(Intent.EXTRA_EMAIL, "feedback@mail.example");

        activity.startActivity(Intent.createChooser(intent, "Send email..."));
        activity.chooserDialog.dismiss();
    }
}
