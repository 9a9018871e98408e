/*
 * Tap-target listener that closes the target view, with animation, when its target is tapped.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.Chat.Choose_Crash;

public
class DismissTargetListener extends TapTargetView.Listener {

    /**
     * The activity argument is accepted but not stored.
     */
    public DismissTargetListener(Choose_Crash listener) {}

    @Override
    public
    void onTargetClick(TapTargetView view) {
        view.dismiss(true);
    }

}
