package unnamed;

import android.content.Intent;
import android.view.View;

import play.vmusic.app.Activity.Support;
import play.vmusic.app.Activity.WebView;

/**
 * First option of the support chooser: the help center page in the app's WebView (the same page
 * as the login screen's help link); the chooser closes.
 */
public class HelpCenterClickListener implements View.OnClickListener {
    public final Support support;

    public HelpCenterClickListener(Support support) {
        this.support = support;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(support, WebView.class);
        intent.putExtra("URL", "http://tunebox.example/help");
        intent.putExtra("NAME", "Tunebox Help Center");
        support.startActivity(intent);
        support.chooserDialog.dismiss();
    }
}
