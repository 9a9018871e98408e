/*
 * Builds its view in code: a vertical LinearLayout holding the title, the content and two buttons,
 * with no layout resource. Both buttons go through open, which dismisses the dialog and then
 * starts an ACTION_VIEW intent. The web button reads linkUrl at click time, so linkUrl must be set
 * before the user taps it; a null linkUrl makes Uri.parse throw after the dialog has already
 * closed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The update dialog. DialogJsonBinder fills it from update_app2.php: the web button opens the
 * download link, the Google Play button the app's store page.
 */
public class UpdateDialog extends Dialog {
    public final TextView titleView, contentView;
    public final Button webButton, googlePlayButton;
    public String linkUrl;

    public UpdateDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        webButton = new Button(context);
        googlePlayButton = new Button(context);
        webButton.setOnClickListener(v -> open(linkUrl));
        // The store address is built from the running app's package name, so it always matches the
        // installed package.
        googlePlayButton.setOnClickListener(v -> open("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
        layout.addView(titleView);
        layout.addView(contentView);
        layout.addView(webButton);
        layout.addView(googlePlayButton);
        setContentView(layout);
    }

    public void open(String url) {
        dismiss();
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
