/*
 * Same shape as the other support listeners: one intent, a toast if starting it fails, then the
 * dialog is closed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Activity.Support;
import play.vmusic.app.R;

/**
 * "Call" of the support dialog: opens the dialer (the code names no number); the dialog closes.
 */
public class SupportCallClickListener implements View.OnClickListener {
    public final Support support;

    public SupportCallClickListener(Support support) {
        this.support = support;
    }

    @Override
    public void onClick(View v) {
        try {
            // ACTION_DIAL only opens the dialer and places no call, so no call permission is
            // needed; a device without a dialer app lands in the catch.
            support.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(support, support.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
        }
        support.supportDialog.dismiss();
    }
}
