/*
 * On click, tries to open a Telegram resolve link for a support account; if starting it throws,
 * logs the error and shows a long toast from a string resource.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import play.vmusic.app.Activity.Support;
import play.vmusic.app.R;

public class SupportTelegramClickListener implements View.OnClickListener {
    public final Support support;

    public SupportTelegramClickListener(Support support) {
        this.support = support;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent myIntent;
            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplesupport"));
            support.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(support, support.getResources().getString(R.string.telegramNotInstalled), Toast.LENGTH_LONG).show();
        }
        // Runs on both paths, so the chooser closes even when the link cannot be opened.
        support.chooserDialog.dismiss();
    }
}
