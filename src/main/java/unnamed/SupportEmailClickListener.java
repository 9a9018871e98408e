/*
 * Builds a mailto intent signed with the stored username and wraps it in a chooser so the user
 * picks the mail app, then closes the Support dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import play.vmusic.app.Activity.Support;

/**
 * "Email" of the support dialog: a mail to support, signed with the username (or the guest name);
 * the dialog closes.
 */
public class SupportEmailClickListener implements View.OnClickListener {
    public final Support support;

    public SupportEmailClickListener(Support support) {
        this.support = support;
    }

    @Override
    public void onClick(View v) {
        String userName = Support.userProfilePrefs.getString("username", null);
        // A missing or empty username falls back to a fixed guest name, so the mail body is never
        // empty.
        if (userName == null || userName.equals("")) {
            userName = "\u06a9\u0627\u0631\u0628\u0631 \u0645\u0647\u0645\u0627\u0646";
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@tunebox.example", null));
        intent.putExtra(Intent.EXTRA_EMAIL, "support@tunebox.example");
        // The name goes in as the body text, not as the subject.
        intent.putExtra(Intent.EXTRA_TEXT, userName);
        support.startActivity(Intent.createChooser(intent, "Send email..."));
        support.supportDialog.dismiss();
    }
}
