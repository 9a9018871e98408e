/*
 * Dismisses the tap target when its target is tapped; the Detail_Music argument is ignored, and
 * the other callbacks keep TapTargetView.Listener's inherited behaviour.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.Activity.Detail_Music;

/**
 * Listener for the favourite tap target on the detail screen; holds no state.
 */
public class TapTargetCompletionListener extends TapTargetView.Listener {

    public TapTargetCompletionListener(Detail_Music detailMusic) {
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        view.dismiss(true);
    }
}
