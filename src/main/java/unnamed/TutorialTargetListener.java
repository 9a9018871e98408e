/*
 * Dismisses the tutorial tap target with dismiss(true) when the user taps it.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.Chat.Register;

public class TutorialTargetListener extends TapTargetView.Listener {

    public TutorialTargetListener(Register register) {
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        view.dismiss(true);
    }
}
