package unnamed;

import android.view.View;

import play.vmusic.app.Activity.Support;

/**
 * Click listener that dismisses the Support screen's dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Support support;
    
    public DismissClickListener(Support support) {
        this.support = support;
    }
    
    @Override
    public void onClick(View v) {
        this.support.confirmDialog.dismiss();
    }
}
