/*
 * Click handler for one choice in the Support activity's dialog: it tries to open a tg: link with
 * ACTION_VIEW and dismisses the dialog whatever the outcome.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Activity.Support;
import play.vmusic.app.R;

/**
 * "Message the admin" of the support dialog: the support account in Telegram (a toast when
 * Telegram is missing); the dialog closes.
 */
public class SupportAdminClickListener implements View.OnClickListener {
    public final Support support;

    public SupportAdminClickListener(Support support) {
        this.support = support;
    }

    @Override
    public void onClick(View v) {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the link, and the
            // catch turns that into the not-installed toast.
            support.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplesupport")));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(support, support.getResources().getString(R.string.telegramNotInstalled), Toast.LENGTH_LONG).show();
        }
        support.supportDialog.dismiss();
    }
}
