/*
 * Closes one of two dialogs on click: with a MusicPlayerOnline, the player's textDialog; with a
 * Support screen, its confirmDialog.
 */
package unnamed;

import android.view.View;

import play.vmusic.app.Activity.Support;
import play.vmusic.app.Players.MusicPlayerOnline;

/**
 * Click listener that dismisses the Support screen's dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Support support;
    /** Set only by the player's lyrics dialog: dismiss its dialog and hide its icon instead. */
    public MusicPlayerOnline player;

    public DismissClickListener(MusicPlayerOnline musicPlayerOnline) {
        this.support = null;
        this.player = musicPlayerOnline;
    }
    
    public DismissClickListener(Support support) {
        this.support = support;
    }
    
    @Override
    public void onClick(View v) {
        // Only the MusicPlayerOnline constructor sets player, so a non-null player picks the
        // player branch; the return keeps the support branch from running.
        if (this.player != null) {
            this.player.textDialog.dismiss();
            // INVISIBLE hides the icon but keeps its layout space, unlike GONE.
            this.player.dialogIcon.setVisibility(View.INVISIBLE);
            return;
        }
        this.support.confirmDialog.dismiss();
    }
}
